package pelbetec.privatehk;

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
        parent.contract.getEntry().unsubscribe();
        parent.contract.getEntry().subscribe();
        parent.contract.getEntry().setDelayed(true);
        parent.contract.getEntry().setRecordListener(null);
        parent.contract.getEntry().commit();
        parent.owner.getContext().log("subscribe again for " + parent.contract.getLabel());
    }
}
