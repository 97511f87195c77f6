package pelbetec.privatehk;

import javax.swing.Timer;
import jutils.AppUtil;

class SimulationMgr$71 extends SimulationAction {

    SimulationMgr$71(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Starts at 1, so each start sends two updates a second apart (DeskTreeUpdateTask). */
    private int updateCount = 1;
    private Timer updateTimer;

    /** The params are the routes of the tree. */
    void run(String command) {
        if (updateTimer == null) {
            updateTimer = new Timer(1000, e -> new DeskTreeUpdateTask(this).run());
            updateTimer.start();
        }
    }

    static String getTreeXml(SimulationMgr$71 owner) {
        return "<DeskTree update=\"" + owner.updateCount + "\">" + AppUtil.nullToEmpty(owner.getCommand()) + "</DeskTree>";
    }

    static void incrementUpdateCount(SimulationMgr$71 owner) {
        owner.updateCount++;
    }

    static int getUpdateCount(SimulationMgr$71 owner) {
        return owner.updateCount;
    }

    static void setUpdateCount(SimulationMgr$71 owner, int count) {
        owner.updateCount = count;
    }

    static Timer getUpdateTimer(SimulationMgr$71 owner) {
        return owner.updateTimer;
    }

    static void setUpdateTimer(SimulationMgr$71 owner, Timer timer) {
        owner.updateTimer = timer;
    }
}
