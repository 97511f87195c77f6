/*
 * Pushes top market data for one contract through the dispatcher and checks the strings each label
 * provider builds from it. Providers return null when there is no last price yet or the contract
 * is NONE.
 */
package feature.company.fundamentals.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import jccp.MarketDataType;
import jccp.PriceValue;
import jccp.TopMarketData;
import jclient.AppContext;
import jclient.ContractDetails;

class LabelProvidersTest {
    static final ContractDetails CRUX = AppContext.getInstance().getContractRegistry().getContract(1003);

    static void push(double minTick, double last, double close, double low, double high, double histLow, double histHigh) {
        // The snapshot carries the given minimum tick, and each price goes through p before the
        // snapshot is pushed to the dispatcher.
        TopMarketData m = new TopMarketData(CRUX, minTick, MarketDataType.TOP);
        m.setLast(p(last));
        m.setClose(p(close));
        m.setLow(p(low));
        m.setHigh(p(high));
        m.setHistoricalLow(p(histLow));
        m.setHistoricalHigh(p(histHigh));
        AppContext.getInstance().getMarketDataDispatcher().push(m);
    }

    static PriceValue p(double v) {
        // Passes 10000 and the price times 10000, rounded; for example, 157.5 gives 1575000.
        return new PriceValue(10000, (int) Math.round(v * 10000));
    }

    @Test
    void documentedExamples() {
        assertNull(new ChangeLabelProvider().getText(CRUX)); // no last price yet
        assertNull(new PercentLabelProvider().getText(ContractDetails.NONE));
        push(0.01, 157.5, 156.25, 9.5, 10.2, 7.1, 12);
        // The change is last minus close, 157.5 - 156.25 = 1.25, and its share of the close is
        // 1.25 / 156.25 = 0.8%.
        assertEquals("1.25(0.8%)", new ChangeLabelProvider().getText(CRUX));
        assertEquals("9.50x10.20", new PriceRangeProvider().getText(CRUX));
        assertEquals("CRUX MINERALS LTD", new TradeNameProvider().getText(CRUX));
        assertEquals("640000000.00", new MarketCapProvider().getText(CRUX));
        push(0.1, 101.5, 100, 9.5, 10.2, 7.1, 12);
        // With a 0.1 tick the ranges are expected with one decimal, e.g. 12 as 12.0, and the
        // percent provider shows 101.5 - 100 as (+1.50).
        assertEquals("9.5-10.2x7.1-12.0", new RangeLabelProvider().getText(CRUX));
        assertEquals("(+1.50)", new PercentLabelProvider().getText(CRUX));
    }
}
