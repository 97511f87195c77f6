package pelbetec.privatehk;

class SimulationMgr$75 extends SimulationAction {

    SimulationMgr$75(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
