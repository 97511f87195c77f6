package pelbetec.privatehk;

import twslaunch.jutils.thread.DelayedTask;

class SimulationMgr$46 extends SimulationAction {

    SimulationMgr$46(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        DelayedTask.schedule(5000, new AccountRefreshTask(this, ec()));
    }
}
