package pelbetec.privatehk;

class SimulationMgr$37 extends SimulationAction {

    SimulationMgr$37(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
