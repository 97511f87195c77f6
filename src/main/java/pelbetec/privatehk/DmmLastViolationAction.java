/*
 * Keeps the inherited run, so running it only writes its description and command to the log.
 */
package pelbetec.privatehk;

class DmmLastViolationAction extends SimulationAction {

    DmmLastViolationAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
