package pelbetec.privatehk;

class SimulationMgr$6 extends SimulationAction {

    SimulationMgr$6(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
