package pelbetec.privatehk;

class SimulationMgr$62 extends SimulationAction {

    SimulationMgr$62(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
