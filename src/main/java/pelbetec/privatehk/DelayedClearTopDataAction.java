/*
 * Schedules an AccountActionTask 5000 ms later for the current contract, taken at run time and
 * possibly null.
 */
package pelbetec.privatehk;

import twslaunch.jutils.thread.DelayedTask;

class DelayedClearTopDataAction extends SimulationAction {

    DelayedClearTopDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        DelayedTask.schedule(5000, new AccountActionTask(this, ec()));
    }
}
