package pelbetec.privatehk;

import twslaunch.jutils.thread.DelayedTask;

class SimulationMgr$48 extends SimulationAction {

    SimulationMgr$48(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        DelayedTask.schedule(5000, new AccountActionTask(this, ec()));
    }
}
