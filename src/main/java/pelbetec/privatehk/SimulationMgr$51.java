package pelbetec.privatehk;

class SimulationMgr$51 extends SimulationAction {

    SimulationMgr$51(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
