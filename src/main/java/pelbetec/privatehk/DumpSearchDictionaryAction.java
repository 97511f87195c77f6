/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class DumpSearchDictionaryAction extends SimulationAction {

    DumpSearchDictionaryAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
