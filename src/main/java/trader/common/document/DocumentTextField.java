/*
 * Text field over a given document, with no initial text and zero columns.
 */
package trader.common.document;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class DocumentTextField extends JTextField {
    public DocumentTextField(Document doc) {
        super(doc, null, 0);
    }
}
