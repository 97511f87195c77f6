/*
 * OK button listener that runs the action selected in the table through ActionDialog.triggerRun;
 * with no row selected nothing runs.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
    
    final ActionDialog dialog;
    
    OkButtonListener(ActionDialog dialog) {
        this.dialog = dialog;
    }
    
    public void actionPerformed(ActionEvent ae) {
        ActionDialog.triggerRun(dialog);
    }
}
