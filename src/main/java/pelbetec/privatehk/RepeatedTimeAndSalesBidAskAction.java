/*
 * Starts a RepeatedSendTask for the current contract with the count, the symbol, depth 0 and the
 * contract's exchange as both venue and exchange. buildMessage makes each FIX 35=W text, placing
 * the bid depth ticks below the regular bid and the ask depth ticks above the ask.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;
import jclient.TopView;
import jclient.record.QuoteRecord;
import jutils.AppUtil;
import twslaunch.jutils.TaskHandle;

class RepeatedTimeAndSalesBidAskAction extends SimulationAction {

    RepeatedTimeAndSalesBidAskAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Params: how many messages (10 when empty). */
    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            // String.valueOf turns a missing exchange into the text "null" rather than failing.
            String exchange = String.valueOf(cd.fieldValue("exchange"));
            // Non-numeric params throw NumberFormatException.
            int count = command.isBlank() ? 10 : Integer.parseInt(command.trim());
            new TaskHandle(new RepeatedSendTask(this, count, cd.getSymbol(), 0, exchange, exchange, getApp())).start();
        }
    }

    /** A bid and an ask of the size, depth ticks outside the symbol's current quote. */
    static String buildMessage(RepeatedTimeAndSalesBidAskAction owner, String symbol, int depth, String venue, String exchange, int size) {
        ContractDetails cd = getApp().getContractRegistry().lookup(symbol);
        QuoteRecord quote = cd.getEntry().getRecord(TopView.REGULAR);
        // Example: depth 2 and min tick 0.01 give step 0.02, so bid 100.00 becomes 99.98 and ask
        // 100.05 becomes 100.07.
        double step = depth * cd.getMinTick();
        return "8=FIX.4.2|35=W|55=" + symbol + "|30=" + venue + "|207=" + exchange
            + entry(0, quote.getBid() - step, size) + entry(1, quote.getAsk() + step, size);
    }

    private static String entry(int type, double price, int size) {
        // An invalid price drops its whole entry, so a message may carry one side or none.
        return AppUtil.isValidPrice(price) ? "|269=" + type + "|270=" + price + "|271=" + size : "";
    }
}
