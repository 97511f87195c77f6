package trader.common.tag;

import ji18n.Language;

/** A label showing the text of a language key. */
public class I18nLabel extends javax.swing.JLabel {
    public I18nLabel(String key) {
        super(Language.get(key));
    }
}
