package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.List;

import jclient.ContractDetails;

class RegularOrFrozenDataAction extends SimulationAction {

    RegularOrFrozenDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /**
     * F or R switches the contracts of the whole table, FF or RR the current contract only. F freezes
     * their quotes; R returns them to regular data and restarts their market data.
     */
    void run(String command) {
        String mode = command.trim().toUpperCase();
        List<ContractDetails> contracts = new ArrayList<>();
        if (mode.length() < 2) {
            getApp().getCurrentPage().forEachRow(row -> contracts.add(row.getContractDetails()));
        } else if (ec() != null) {
            contracts.add(ec());
        }
        for (ContractDetails cd : contracts) {
            cd.getEntry().setFrozen(!mode.startsWith("R"));
            getApp().getContractRegistry().request(cd.getConid(), new ConidUpdateHandler(this, mode.startsWith("R")));
        }
    }
}
