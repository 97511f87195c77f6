package jfix;

/** A FIX message as text: tag=value fields separated by '|' or SOH. */
public class FixMessage {
    private final String text;

    public FixMessage(String text) {
        this.text = text;
    }

    public String getText() { return text; }

    public String toString() { return text; }
}
