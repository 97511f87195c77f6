package pelbetec.privatehk;

class SimulationMgr$73 extends SimulationAction {

    SimulationMgr$73(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
