package pelbetec.privatehk;

class SimulationMgr$19 extends SimulationAction {

    SimulationMgr$19(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
