/*
 * Record listener that, on each market record, queues a ResubscribeTask on the Swing event thread;
 * that task re-subscribes the contract for delayed data and removes the record listener from its
 * entry.
 */
package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jclient.ContractDetails;
import jclient.MarketRecord;
import jclient.record.RecordListener;

class SubscribeAgainListener implements RecordListener {
    
    final ContractDetails contract;
    final DelayedRejectAction owner;
    
    SubscribeAgainListener(DelayedRejectAction owner, ContractDetails contract) {
        this.owner = owner;
        this.contract = contract;
    }
    
    public void onRecord(final MarketRecord record) {
        SwingUtilities.invokeLater(
            new ResubscribeTask(this));
    }
}
