/*
 * Sends one FIX message, built by RepeatedTimeAndSalesBidAskAction, for the contract ec() returns;
 * with no contract nothing is sent.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;
import jfix.FixMessage;

class TimeAndSalesBidAskAction extends SimulationAction {

    TimeAndSalesBidAskAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            // The same exchange text fills both exchange arguments of the message.
            String exchange = String.valueOf(cd.fieldValue("exchange"));
            getApp().send(new FixMessage(RepeatedTimeAndSalesBidAskAction.buildMessage(null, cd.getSymbol(), 0, exchange, exchange, 500)));
        }
    }
}
