package pelbetec.privatehk;

class SimulationMgr$72 extends SimulationAction {

    SimulationMgr$72(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
