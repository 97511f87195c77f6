package pelbetec.privatehk;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double-click on a row runs it as OK does. */
class ActionTableMouseListener extends MouseAdapter {

    final ActionDialog dialog;
    final SimulationMgr owner;

    ActionTableMouseListener(ActionDialog dialog, SimulationMgr owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            ActionDialog.triggerRun(dialog);
        }
    }
}
