package pelbetec.privatehk;

import jfix.FixMessage;

class DeskTreeUpdateTask implements Runnable {
    
    final SimulationMgr$71 owner;
    
    DeskTreeUpdateTask(SimulationMgr$71 owner) {
        this.owner = owner;
    }
    
    /**
     * Each run sends the tree XML once, then bumps the counter.
     */
    public void run() {
        SimulationMgr$71.getApp()
            .getServices()
            .getFixProcessor()
            .process(new FixMessage(SimulationMgr$71.getTreeXml(owner)));
        owner.getContext().log("Desk Tree update sent!");
        SimulationMgr$71.incrementUpdateCount(owner);
        int count = SimulationMgr$71.getUpdateCount(owner);
        // stop the updates once the counter reaches 3
        if (PrivateHotkeyAction.instanceCount == 0) {
            // After the reset to 1, a restarted timer stops on its second run, at counts 2 and 3.
            // With instanceCount non-zero the timer is never stopped here, yet the stop message is
            // logged on every run.
            if (count < 3) {
                return;
            }
            SimulationMgr$71.getUpdateTimer(owner).stop();
            SimulationMgr$71.setUpdateTimer(owner, null);
            SimulationMgr$71.setUpdateCount(owner, 1);
        }
        owner.getContext().log("Desk Tree updates stopped!");
    }
}
