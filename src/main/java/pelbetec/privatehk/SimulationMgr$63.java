package pelbetec.privatehk;

class SimulationMgr$63 extends SimulationAction {

    SimulationMgr$63(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
