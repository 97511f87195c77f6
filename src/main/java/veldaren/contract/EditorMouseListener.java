/*
 * Swaps the editor's label for its text field on a mouse click, so the user can type a symbol.
 */
package veldaren.contract;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorMouseListener extends MouseAdapter {
    final QuoteElementEditor owner;

    EditorMouseListener(QuoteElementEditor owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        QuoteElementEditor.openTextField(this.owner);
    }
}
