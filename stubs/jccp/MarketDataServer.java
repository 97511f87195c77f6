// Stands in for the market-data server: it replays the ticks of data/ticks.csv, one a second from its start,
// and sends each subscribed contract its tick of the second as top-of-book market data. A replay of the file
// is one trading day: the day's high, low and volume are those of the ticks up to now; the close (the day
// before's) is the file's last price, the average daily volume the file's total volume, and the historical
// range the file's whole range.
package jccp;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Timer;

import jclient.ContractDetails;
import jclient.DataFile;
import jclient.MarketDataDispatcher;

public class MarketDataServer {
    private static final int SCALE = 10000;
    private final MarketDataDispatcher dispatcher;
    /** conid -> rows of time, bid, bidSize, ask, askSize, last, lastSize. */
    private final Map<Integer, List<double[]>> ticks = DataFile.ticks();
    private final Set<ContractDetails> subscribed = new LinkedHashSet<>();
    /** The second of the replay, counted by the timer's fires so that each row is sent once, in order. */
    private long second;
    private final Timer timer = new Timer(1000, e -> {
        second++;
        subscribed.forEach(this::send);
    });
    /** The day's replay starts with the server. */
    private final long start = System.currentTimeMillis();

    public MarketDataServer(MarketDataDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void subscribe(ContractDetails cd) {
        if (ticks.containsKey(cd.getConid())) {
            subscribed.add(cd);
            if (!timer.isRunning()) second = (System.currentTimeMillis() - start) / 1000;
            timer.start();
        }
    }

    public void unsubscribe(ContractDetails cd) {
        subscribed.remove(cd);
        if (subscribed.isEmpty()) timer.stop();
    }

    /** Sends the tick of the current second of the day, with the day so far. */
    private void send(ContractDetails cd) {
        List<double[]> rows = ticks.get(cd.getConid());
        int now = (int) (second % rows.size());
        double high = 0, low = Double.MAX_VALUE, volume = 0, historicalHigh = 0, historicalLow = Double.MAX_VALUE, total = 0;
        for (int i = 0; i < rows.size(); i++) {
            double[] r = rows.get(i);
            if (i <= now) {
                high = Math.max(high, r[5]);
                low = Math.min(low, r[5]);
                volume += r[6];
            }
            historicalHigh = Math.max(historicalHigh, r[5]);
            historicalLow = Math.min(historicalLow, r[5]);
            total += r[6];
        }
        double[] t = rows.get(now);
        TopMarketData m = new TopMarketData(cd, cd.getMinTick(), MarketDataType.TOP);
        m.setBid(price(t[1]));
        m.setBidSize(size(t[2]));
        m.setAsk(price(t[3]));
        m.setAskSize(size(t[4]));
        m.setLast(price(t[5]));
        m.setLastSize(size(t[6]));
        m.setHigh(price(high));
        m.setLow(price(low));
        m.setVolume(size(volume));
        m.setClose(price(rows.get(rows.size() - 1)[5]));
        m.setAverageVolume(size(total));
        m.setHistoricalHigh(price(historicalHigh));
        m.setHistoricalLow(price(historicalLow));
        dispatcher.push(m);
    }

    private static PriceValue price(double v) {
        return new PriceValue(SCALE, (int) Math.round(v * SCALE));
    }

    private static PriceValue size(double v) {
        return new PriceValue(1, (int) v);
    }
}
