/*
 * Returns the quote editor to its formatted label when Enter fires an action in the editor's text
 * field.
 */
package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionListener implements ActionListener {
    final QuoteElementEditor owner;

    EditorActionListener(QuoteElementEditor owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        QuoteElementEditor.refreshLabel(this.owner);
    }
}
