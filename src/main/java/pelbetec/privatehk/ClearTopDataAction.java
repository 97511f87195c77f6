/*
 * Has SimulationMgr clear the current contract's top data; ec passes null, after logging, when
 * there is none.
 */
package pelbetec.privatehk;

class ClearTopDataAction extends SimulationAction {

    ClearTopDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        SimulationMgr.clearTopData(ec());
    }
}
