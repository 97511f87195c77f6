/*
 * Action listener on the filter text field; pressing Enter in it reapplies the trimmed filter to
 * the action table through ActionDialog.triggerFilter.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterFieldListener implements ActionListener {
    
    final ActionDialog dialog;
    
    FilterFieldListener(ActionDialog dialog) {
        this.dialog = dialog;
    }
    
    public void actionPerformed(ActionEvent ae) {
        ActionDialog.triggerFilter(dialog);
    }
}
