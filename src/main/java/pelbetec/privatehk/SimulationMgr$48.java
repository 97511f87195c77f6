package pelbetec.privatehk;

class SimulationMgr$48 extends SimulationAction {

    SimulationMgr$48(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        later(5000, new AccountActionTask(this, ec()));
    }
}
