/*
 * Periodic task that sends the owner's desk tree XML into the FIX processor as one message, logs
 * it and increments the owner's update counter, then decides whether the updates stop.
 */
package pelbetec.privatehk;

import jfix.FixMessage;

class DeskTreeUpdateTask implements Runnable {
    
    final DeskRouteUpdatesAction owner;
    
    DeskTreeUpdateTask(DeskRouteUpdatesAction owner) {
        this.owner = owner;
    }
    
    public void run() {
        DeskRouteUpdatesAction.getApp()
            .getServices()
            .getFixProcessor()
            .process(new FixMessage(DeskRouteUpdatesAction.getTreeXml(owner)));
        owner.getContext().log("Desk Tree update sent!");
        DeskRouteUpdatesAction.incrementUpdateCount(owner);
        int count = DeskRouteUpdatesAction.getUpdateCount(owner);
        // stop the updates once the counter reaches 3
        if (PrivateHotkeyAction.instanceCount == 0) {
            if (count < 3) {
                return;
            }
            // The owner's timer must be non-null when this point is reached, since stop is called
            // on it directly.
            DeskRouteUpdatesAction.getUpdateTimer(owner).stop();
            DeskRouteUpdatesAction.setUpdateTimer(owner, null);
            DeskRouteUpdatesAction.setUpdateCount(owner, 1);
        }
        // Logged on every pass that does not take the early return.
        owner.getContext().log("Desk Tree updates stopped!");
    }
}
