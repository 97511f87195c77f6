package pelbetec.privatehk;

class SimulationMgr$14 extends SimulationAction {

    SimulationMgr$14(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
