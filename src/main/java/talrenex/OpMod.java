package talrenex;

import java.util.HashMap;

/** A change the user may make to an execution: the values by name. */
public class OpMod extends HashMap<String, String> {
    final OpModKey key;

    public OpMod(OpModKey key) { this.key = key; }

    public void set(String name, String value) { put(name, value); }
}
