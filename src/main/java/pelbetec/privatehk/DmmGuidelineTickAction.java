/*
 * Keeps the inherited run, so running it only logs its description and command.
 */
package pelbetec.privatehk;

class DmmGuidelineTickAction extends SimulationAction {

    DmmGuidelineTickAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
