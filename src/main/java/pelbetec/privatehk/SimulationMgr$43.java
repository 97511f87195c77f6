package pelbetec.privatehk;

class SimulationMgr$43 extends SimulationAction {

    SimulationMgr$43(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
