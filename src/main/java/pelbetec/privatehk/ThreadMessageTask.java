/*
 * Runnable that shows a first message, then blocks in invokeAndWait until MessagesFlushTask has
 * flushed the message center on the Swing event thread, then shows a second message.
 */
package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jutils.AppUtil;

class ThreadMessageTask implements Runnable {
    
    final MultiplePopupsAction owner;
    
    ThreadMessageTask(MultiplePopupsAction owner) {
        this.owner = owner;
    }
    
    public void run() {
        AppUtil.showMessage(MultiplePopupsAction
            .getApp()
            .getMainWindow(), "#1 - Simulated message from Thread");
        try {
            // invokeAndWait throws an Error when called from the event dispatch thread, so run
            // must be called on another thread; an interruption or a failing flush is printed and
            // the second message still shows.
            SwingUtilities.invokeAndWait(new MessagesFlushTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtil.showMessage(MultiplePopupsAction
            .getAppContext()
            .getMainWindow(), "#2 - Simulated message from Thread");
    }
}
