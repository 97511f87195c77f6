// Stands in for the market-data server: it replays the ticks of data/ticks.csv, one a second from its start,
// and sends each subscribed contract its tick of the second as top-of-book market data. A replay of the file
// is one trading day: the day's high, low and volume are those of the ticks up to now; the close (the day
// before's) is the file's last price, the average daily volume the file's total volume, and the historical
// range the file's whole range.
package jccp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Timer;

import jclient.ContractDetails;
import jclient.MarketDataDispatcher;

public class MarketDataServer {
    private static final int SCALE = 10000;
    private final MarketDataDispatcher dispatcher;
    /** conid -> rows of bid, bidSize, ask, askSize, last, lastSize. */
    private final Map<Integer, List<double[]>> ticks = new HashMap<>();
    private final Set<ContractDetails> subscribed = new LinkedHashSet<>();
    private final Timer timer = new Timer(1000, e -> subscribed.forEach(this::send));
    /** The day's replay starts with the server. */
    private final long start = System.currentTimeMillis();

    public MarketDataServer(MarketDataDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/data/ticks.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null;) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split(",");
                double[] row = new double[6];
                for (int i = 0; i < 6; i++) row[i] = Double.parseDouble(f[i + 2]);
                ticks.computeIfAbsent(Integer.parseInt(f[0]), k -> new ArrayList<>()).add(row);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read ticks.csv", e);
        }
    }

    public void subscribe(ContractDetails cd) {
        if (ticks.containsKey(cd.getConid())) {
            subscribed.add(cd);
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
        int now = (int) ((System.currentTimeMillis() - start) / 1000 % rows.size());
        double high = 0, low = Double.MAX_VALUE, volume = 0, historicalHigh = 0, historicalLow = Double.MAX_VALUE, total = 0;
        for (int i = 0; i < rows.size(); i++) {
            double[] r = rows.get(i);
            if (i <= now) {
                high = Math.max(high, r[4]);
                low = Math.min(low, r[4]);
                volume += r[5];
            }
            historicalHigh = Math.max(historicalHigh, r[4]);
            historicalLow = Math.min(historicalLow, r[4]);
            total += r[5];
        }
        double[] t = rows.get(now);
        TopMarketData m = new TopMarketData(cd, cd.getMinTick(), MarketDataType.TOP);
        m.setBid(price(t[0]));
        m.setBidSize(size(t[1]));
        m.setAsk(price(t[2]));
        m.setAskSize(size(t[3]));
        m.setLast(price(t[4]));
        m.setLastSize(size(t[5]));
        m.setHigh(price(high));
        m.setLow(price(low));
        m.setVolume(size(volume));
        m.setClose(price(rows.get(rows.size() - 1)[4]));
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
