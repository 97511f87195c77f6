package pelbetec.privatehk;

class SimulationMgr$46 extends SimulationAction {

    SimulationMgr$46(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        later(5000, new AccountRefreshTask(this, ec()));
    }
}
