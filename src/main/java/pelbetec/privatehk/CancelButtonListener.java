/*
 * On any action event, disposes the dialog it was built with, closing it without running an
 * action.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {

    final ActionDialog dialog;

    CancelButtonListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent ae) {
        dialog.dispose();
    }
}
