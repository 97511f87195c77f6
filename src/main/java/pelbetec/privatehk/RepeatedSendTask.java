/*
 * Background task that builds a FIX message from the owner's symbol, depth, venue and exchange
 * settings and sends it through the AppContext up to count times.
 */
package pelbetec.privatehk;

import jclient.AppContext;

import jfix.FixMessage;

import twslaunch.jutils.BackgroundTask;
import twslaunch.jutils.TaskHandle;

class RepeatedSendTask implements BackgroundTask {
    
    /**
     * Number of sends; zero or a negative value sends nothing.
     */
    final int count;
    final String symbol;
    final int depth;
    final String venue;
    final String exchange;
    final AppContext app;
    final RepeatedTimeAndSalesBidAskAction owner;
    
    RepeatedSendTask(
        RepeatedTimeAndSalesBidAskAction owner,
        int count,
        String symbol,
        int depth,
        String venue,
        String exchange,
        AppContext app) {
        this.owner = owner;
        this.count = count;
        this.symbol = symbol;
        this.depth = depth;
        this.venue = venue;
        this.exchange = exchange;
        this.app = app;
    }
    
    public void run(final TaskHandle proc) {
     
        for (int i = 0; i < count; i++) {
            // Each pass builds the message anew from the owner with the same arguments, ending
            // with the fixed value 500.
            String message = RepeatedTimeAndSalesBidAskAction.buildMessage(
                owner, 
                symbol, 
                depth, 
                venue, 
                exchange, 
                500);
            app.send(new FixMessage(message));
            // When instanceCount is nonzero the loop ends after the first send, so a count of 10
            // still sends a single message.
            if (PrivateHotkeyAction.instanceCount != 0) { 
                break; 
            }
        }
    }
}
