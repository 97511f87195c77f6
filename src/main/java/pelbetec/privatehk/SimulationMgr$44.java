package pelbetec.privatehk;

class SimulationMgr$44 extends SimulationAction {

    SimulationMgr$44(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
