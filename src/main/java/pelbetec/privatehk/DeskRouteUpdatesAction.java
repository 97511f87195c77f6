/*
 * Sends desk route tree updates on a one-second Swing timer, each as DeskTree XML holding the
 * run's params and an update counter. The timer is created and started only while the field is
 * empty, so later runs leave a running timer in place. The static accessors expose the counter and
 * timer to other classes in the package.
 */
package pelbetec.privatehk;

import javax.swing.Timer;
import jutils.AppUtil;

class DeskRouteUpdatesAction extends SimulationAction {

    DeskRouteUpdatesAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Starts at 1, so each start sends two updates a second apart (DeskTreeUpdateTask). */
    private int updateCount = 1;
    private Timer updateTimer;

    /** The params are the routes of the tree. */
    void run(String command) {
        // While the timer field is set, a run adds no second timer.
        if (updateTimer == null) {
            updateTimer = new Timer(1000, e -> new DeskTreeUpdateTask(this).run());
            updateTimer.start();
        }
    }

    static String getTreeXml(DeskRouteUpdatesAction owner) {
        // Example: count 2 and command "A;B" give <DeskTree update="2">A;B</DeskTree>; the command
        // is read afresh at each call, after AppUtil.nullToEmpty.
        return "<DeskTree update=\"" + owner.updateCount + "\">" + AppUtil.nullToEmpty(owner.getCommand()) + "</DeskTree>";
    }

    static void incrementUpdateCount(DeskRouteUpdatesAction owner) {
        owner.updateCount++;
    }

    static int getUpdateCount(DeskRouteUpdatesAction owner) {
        return owner.updateCount;
    }

    static void setUpdateCount(DeskRouteUpdatesAction owner, int count) {
        owner.updateCount = count;
    }

    static Timer getUpdateTimer(DeskRouteUpdatesAction owner) {
        return owner.updateTimer;
    }

    /**
     * Setting null lets the next run create and start a new timer; this does not stop the old one.
     */
    static void setUpdateTimer(DeskRouteUpdatesAction owner, Timer timer) {
        owner.updateTimer = timer;
    }
}
