/*
 * Checks ContractTrades' average cost, opening position and realized profit as trades, position
 * snapshots and commissions arrive, either directly or through the app's Positions store. The
 * trade helper numbers orders from a static counter, so every trade gets its own order key, and it
 * marks negative sizes as sells.
 */
package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jclient.AppContext;

class ContractTradesTest {
    static final AccountSpec ACCT = new AccountSpec("T1");
    static int orders;

    static Trade trade(double size, double price) {
        return new Trade(new TradeKey("o" + ++orders, 1), null, size < 0 ? 'S' : 'B', size, price, orders, null, Double.MAX_VALUE, null, false);
    }

    static ContractTrades book(int conid) {
        ContractTrades ct = new ContractTrades(ACCT, conid, true);
        ct.setContract(AppContext.getInstance().getContractRegistry().getContract(conid));
        return ct;
    }

    @Test
    void commentExamples() {
        ContractTrades fut = book(3001); // multiplier 50
        fut.addTrade(trade(1, 100), null, true);
        assertEquals(100, fut.getAvgCost(), 1e-9); // average price 5000

        ContractTrades stk = book(1001);
        stk.addTrade(trade(200, 10), null, true);
        // The snapshot gives the total position; the opening position is the part the day's trades
        // do not explain.
        stk.applySnapshot(500, 0, Double.MAX_VALUE);
        assertEquals(300, stk.getOpeningPosition()); // 500 total, 200 today
        assertEquals(500, stk.getPositionSize());
    }

    @Test
    void snapshotAfterTradesKeepsCost() {
        Positions store = AppContext.getInstance().getPositions();
        AccountSpec acct = new AccountSpec("T2");
        store.onPosition(acct, 1002, 100, 20);
        Trade buy = trade(100, 30);
        Execution exec = new Execution("e", buy.getExecKey().getOrderKey(), 1, false, false, false);
        store.onExecution(acct, 1002, buy, exec);
        exec.setCommission(new CommissionInfo(2, "USD"), 150);
        store.onCommission(acct, 1002, exec);
        ContractTrades ct = store.forAccount(acct).getPosition(1002);
        assertEquals(200, ct.getPositionSize());
        // 100 held at 20 plus 100 bought at 30, with a commission of 2, gives (2000 + 3000 + 2) /
        // 200 = 25.01. The 150 passed with the commission is the realized P&L.
        assertEquals(25.01, ct.getAvgCost(), 1e-9);
        assertEquals(150, ct.getRealizedPnl());
        store.onPosition(acct, 1002, 200, Double.MAX_VALUE); // agrees with the trades: cost kept
        assertEquals(25.01, ct.getAvgCost(), 1e-9);
        store.onPosition(acct, 1002, 300, 24); // a trade elsewhere: the snapshot's cost
        assertEquals(200, ct.getOpeningPosition());
        assertEquals(24, ct.getAvgCost(), 1e-9);
    }

    @Test
    void missingTradeDoesNotThrow() {
        ContractTrades ct = book(1001);
        ct.addTrade(trade(10, 1), null, true);
        // Neither trade added with the last flag false changes the position, with or without an
        // execution, and neither throws.
        ct.addTrade(trade(5, 1), new Execution("e", "o", 1, false, false, false), false);
        ct.addTrade(trade(5, 1), null, false);
        assertEquals(10, ct.getPositionSize());
    }
}
