package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each action event, empties the output area of the dialog it was built with by setting its
 * text to the empty string; the dialog stays open.
 */
class ClearButtonListener implements ActionListener {

    final ActionDialog dialog;
    final SimulationMgr owner;

    ClearButtonListener(ActionDialog dialog, SimulationMgr owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent ae) {
        ActionDialog.getOutputArea(dialog).setText("");
    }
}
