// Stands in for the order server: fills each order it is sent at the contract's current price from
// the market-data feed, then reports the execution and its commission (0.005 a share, at least 1.00)
// with the realized P&L of the part that closes a position. At start it sends one position message
// per line of data/positions.txt (account|conid|position|average cost, price x multiplier).
package talrenex;

import jalrotor.def.AccountSpec;
import jclient.ContractDetails;
import jclient.DataFile;
import jclient.TopView;
import jclient.record.QuoteRecord;
import twslaunch.jutils.thread.DelayedTask;

public class OrderServer {
    private final Positions positions;
    private int orders;

    public OrderServer(Positions positions) {
        this.positions = positions;
        DelayedTask.schedule(300, () -> {
            for (String line : DataFile.lines("positions.txt")) {
                String[] f = line.split("\\|");
                if (f.length == 4)
                    positions.onPosition(new AccountSpec(f[0]), Integer.parseInt(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3]));
            }
        });
    }

    /** Refuses the order while the contract has no price. */
    public boolean placeOrder(AccountSpec account, ContractDetails cd, char side, double quantity) {
        QuoteRecord quote = cd.getMarketData().getRecord(TopView.REGULAR);
        if (!quote.hasLast()) return false;
        double price = quote.getLast(), size = side == 'S' ? -quantity : quantity;
        String key = "O" + ++orders;
        Trade trade = new Trade(new TradeKey(key, 1), null, side, size, price, System.currentTimeMillis(), null, Double.MAX_VALUE, null, false);
        Execution exec = new Execution(key + ".1", key, 1, false, false, false);
        DelayedTask.schedule(300, () -> {
            ContractTrades book = positions.forAccount(account).getPosition(cd.getConid());
            double held = book.getPositionSize(), avgCost = book.getAvgCost();
            double closed = held * size < 0 ? Math.min(Math.abs(held), quantity) * Math.signum(held) : 0;
            positions.onExecution(account, cd.getConid(), trade, exec);
            exec.setCommission(new CommissionInfo(Math.max(1, 0.005 * quantity), "USD"),
                    closed == 0 ? 0 : avgCost == Double.MAX_VALUE ? Double.MAX_VALUE : closed * (price - avgCost) * cd.getMultiplier());
            positions.onCommission(account, cd.getConid(), exec);
        });
        return true;
    }
}
