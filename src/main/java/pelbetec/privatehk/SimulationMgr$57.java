package pelbetec.privatehk;

class SimulationMgr$57 extends SimulationAction {

    SimulationMgr$57(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
