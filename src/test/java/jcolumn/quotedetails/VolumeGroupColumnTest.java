/*
 * Checks that VolumeGroupColumn.fillChartData writes a contract's last trade size into a
 * BarIndicator's wide bar, and resets it when a later contract has none. The contract helper
 * registers a contract by conid and pushes its top market data through the app's dispatcher before
 * the column reads it.
 */
package jcolumn.quotedetails;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import feature.indicator.quotedetail.BarIndicator;

import jccp.MarketDataType;
import jccp.PriceValue;
import jccp.TopMarketData;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.TopView;

import org.junit.jupiter.api.Test;

class VolumeGroupColumnTest {
    /**
     * Volume 5000 and average volume 40000 are set either way. Only a traded contract gets a last
     * size of 700, the value the wide bar then shows.
     */
    private static ContractDetails contract(int conid, boolean traded) {
        ContractDetails cd = new ContractDetails(Map.of("conid", String.valueOf(conid)));
        TopMarketData m = new TopMarketData(cd, 0.01, MarketDataType.TOP);
        m.setVolume(new PriceValue(1, 5000));
        m.setAverageVolume(new PriceValue(1, 40000));
        if (traded) m.setLastSize(new PriceValue(1, 700));
        AppContext.getInstance().getMarketDataDispatcher().push(m);
        return cd;
    }

    /** The indicator is shared by every contract drawn, so a contract without volume must not keep the last one's. */
    @Test
    void wideBarIsClearedForAContractWithoutVolume() {
        VolumeGroupColumn column = new VolumeGroupColumn();
        BarIndicator bars = new BarIndicator();
        assertTrue(column.fillChartData(bars, contract(9101, true), TopView.REGULAR));
        assertTrue(bars.describe().contains("wide=700.0"));
        assertTrue(column.fillChartData(bars, contract(9102, false), TopView.REGULAR));
        assertTrue(bars.describe().contains("wide=0.0"), bars.describe());
    }
}
