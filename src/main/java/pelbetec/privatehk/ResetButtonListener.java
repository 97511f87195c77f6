/*
 * Reset button listener that empties the filter field and then reapplies the now empty filter to
 * the action table.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetButtonListener implements ActionListener {
    
    final SimulationMgr owner;
    final ActionDialog dialog;
    
    ResetButtonListener(ActionDialog dialog, SimulationMgr owner) {
        this.dialog = dialog;
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent ae) {
        ActionDialog.getFilterField(dialog).setText("");
        ActionDialog.triggerFilter(dialog);
    }
}
