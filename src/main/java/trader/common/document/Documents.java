/*
 * Makes an empty plain-text Swing document; each call returns a new instance.
 */
package trader.common.document;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class Documents {
    public static Document createDocument() {
        return new PlainDocument();
    }
}
