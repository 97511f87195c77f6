/*
 * Runnable that flushes MessageCenter.instance; ThreadMessageTask runs it on the Swing event
 * thread between its two messages.
 */
package pelbetec.privatehk;

import feature.messages.MessageCenter;

class MessagesFlushTask implements Runnable {
    
    final ThreadMessageTask parent;
    
    MessagesFlushTask(ThreadMessageTask parent) {
        this.parent = parent;
    }
    
    public void run() {
        MessageCenter.instance.flush();
    }
}
