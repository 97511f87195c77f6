package pelbetec.privatehk;

class SimulationMgr$39 extends SimulationAction {

    SimulationMgr$39(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
