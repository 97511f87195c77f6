package pelbetec.privatehk;

class SimulationMgr$78 extends SimulationAction {

    SimulationMgr$78(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
