package pelbetec.privatehk;

import jclient.ContractDetails;
import jclient.ContractEntry;

class HaltToggleTask implements Runnable {
    
    final ContractDetails ed;
    final HaltResumeAction owner;
    
    HaltToggleTask(HaltResumeAction owner, ContractDetails ed) {
        this.owner = owner;
        this.ed = ed;
    }
    
    public void run() {
        ContractEntry ce = ed.getEntry();
        boolean value = ce.isHalted();
        // The halted flag only flips while instanceCount is zero; otherwise the unchanged value is
        // written back. The log shows the value before commit.
        if (PrivateHotkeyAction.instanceCount == 0) {
            value = !value;
        }
        ce.setHalted(value);
        owner.getContext().log("HALTED conid=" + ed.getConid() + " new value=" + ce.isHalted());
        ce.commit();
    }
}
