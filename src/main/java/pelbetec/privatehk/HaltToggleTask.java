/*
 * Runnable that toggles the halted flag of a contract's entry, logs the conid with the resulting
 * value, then commits the entry.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;
import jclient.ContractEntry;

class HaltToggleTask implements Runnable {
    
    final ContractDetails contract;
    final HaltResumeAction owner;
    
    HaltToggleTask(HaltResumeAction owner, ContractDetails contract) {
        this.owner = owner;
        this.contract = contract;
    }
    
    public void run() {
        ContractEntry ce = contract.getEntry();
        boolean value = ce.isHalted();
        // The flag is inverted only while instanceCount is zero; otherwise the current value is
        // written back unchanged.
        if (PrivateHotkeyAction.instanceCount == 0) {
            value = !value;
        }
        ce.setHalted(value);
        owner.getContext().log("HALTED conid=" + contract.getConid() + " new value=" + ce.isHalted());
        ce.commit();
    }
}
