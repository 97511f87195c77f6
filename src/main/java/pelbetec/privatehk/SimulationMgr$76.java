package pelbetec.privatehk;

class SimulationMgr$76 extends SimulationAction {

    SimulationMgr$76(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
