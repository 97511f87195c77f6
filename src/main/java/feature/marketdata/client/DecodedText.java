package feature.marketdata.client;

/** Server text after decodeHtmlText (foreign chars: it held at least one escape). */
public class DecodedText {
    private final String text;

    DecodedText(String text, boolean foreignChars, ConstructorAccess access) {
        this.text = text;
    }

    public String getText() { return text; }
}
