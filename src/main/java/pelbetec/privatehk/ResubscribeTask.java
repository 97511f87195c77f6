package pelbetec.privatehk;

import jclient.record.RecordListener;

class ResubscribeTask implements Runnable {
    
    final SubscribeAgainListener parent;
    
    ResubscribeTask(SubscribeAgainListener parent) {
        this.parent = parent;
    }
    
    /**
     * Unsubscribes before subscribing again, for delayed data, and clears the record listener
     * before the final commit.
     */
    public void run() {
        parent.ed.getEntry().unsubscribe();
        parent.ed.getEntry().subscribe();
        parent.ed.getEntry().setDelayed(true);
        parent.ed.getEntry().setRecordListener((RecordListener) null);
        parent.ed.getEntry().commit();
        parent.owner.getContext().log("subscribe again for " + parent.ed.getLabel());
    }
}
