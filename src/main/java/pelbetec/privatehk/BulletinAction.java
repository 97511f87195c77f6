/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class BulletinAction extends SimulationAction {

    BulletinAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
