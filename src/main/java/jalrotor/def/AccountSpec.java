/*
 * An account identified only by its code. Equality, hash and text all use the code, and getId
 * returns the same code.
 */
package jalrotor.def;

/** An account by its code. */
public class AccountSpec {
    private final String code;

    public AccountSpec(String code) { this.code = code; }

    public String getCode() { return code; }
    public String getId() { return code; }

    public boolean equals(Object o) { return o instanceof AccountSpec a && code.equals(a.code); }
    public int hashCode() { return code.hashCode(); }
    public String toString() { return code; }
}
