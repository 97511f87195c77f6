package pelbetec.privatehk;

class SimulationMgr$5 extends SimulationAction {

    SimulationMgr$5(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
