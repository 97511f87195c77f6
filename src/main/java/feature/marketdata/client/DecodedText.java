package feature.marketdata.client;

/** Server text after decodeHtmlText; foreign chars means it held at least one escape. */
public class DecodedText {
    private final String text;
    private final boolean foreignChars;

    DecodedText(String text, boolean foreignChars, ConstructorAccess access) {
        this.text = text;
        this.foreignChars = foreignChars;
    }

    public String getText() { return text; }

    public boolean hasForeignChars() { return foreignChars; }
}
