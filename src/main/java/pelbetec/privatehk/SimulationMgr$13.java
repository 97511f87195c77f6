package pelbetec.privatehk;

class SimulationMgr$13 extends SimulationAction {

    SimulationMgr$13(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
