/*
 * Params must be a whole conid, since non-numeric text throws NumberFormatException, and a null
 * lookup logs as "null".
 */
package pelbetec.privatehk;

class FindContractByConidAction extends SimulationAction {

    FindContractByConidAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        log(String.valueOf(getApp().getContractRegistry().getContract(Integer.parseInt(command.trim()))));
    }
}
