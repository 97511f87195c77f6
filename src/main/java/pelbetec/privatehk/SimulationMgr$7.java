package pelbetec.privatehk;

class SimulationMgr$7 extends SimulationAction {

    SimulationMgr$7(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
