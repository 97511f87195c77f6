/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class MessUpExchangeGroupsAction extends SimulationAction {

    MessUpExchangeGroupsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
