/*
 * Schedules an AccountRefreshTask 5000 ms after the run for the contract that ec returns at run
 * time, which may be null.
 */
package pelbetec.privatehk;

import twslaunch.jutils.thread.DelayedTask;

class DelayedTopDataQuotesAction extends SimulationAction {

    DelayedTopDataQuotesAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        DelayedTask.schedule(5000, new AccountRefreshTask(this, ec()));
    }
}
