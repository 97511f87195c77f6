package pelbetec.privatehk;

class SimulationMgr$38 extends SimulationAction {

    SimulationMgr$38(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
