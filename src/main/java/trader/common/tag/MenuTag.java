package trader.common.tag;

import ji18n.Language;

/** A menu text key; all text forms go through Language. */
public class MenuTag {
    String key;

    public MenuTag(String key) { this.key = key; }

    public String getKey() { return key; }
    public String getText() { return Language.get(key); }
    public String text() { return getText(); }
    public String getValue() { return getText(); }
    public String getLabel() { return getText(); }
    /** The text without HTML markup. */
    public String getPlainText() { return getText().replaceAll("<[^>]*>", ""); }
}
