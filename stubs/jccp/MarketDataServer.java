// Stands in for the market-data server: for each subscribed contract it replays the contract's ticks of
// data/ticks.csv, one a second, as top-of-book market data. A replay of the file is one trading day: the
// day's high, low and volume grow with the ticks sent; the close (the day before's) is the file's last price,
// the average daily volume the file's total volume, and the historical range the file's whole range.
package jccp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import jclient.ContractDetails;
import jclient.MarketDataDispatcher;

public class MarketDataServer {
    private static final int SCALE = 10000;
    private final MarketDataDispatcher dispatcher;
    /** conid -> rows of bid, bidSize, ask, askSize, last, lastSize. */
    private final Map<Integer, List<double[]>> ticks = new HashMap<>();
    private final Map<ContractDetails, Day> days = new LinkedHashMap<>();
    private final Timer timer = new Timer(1000, e -> days.forEach(this::send));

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
        List<double[]> rows = ticks.get(cd.getConid());
        if (rows != null) {
            days.put(cd, new Day(rows));
            timer.start();
        }
    }

    public void unsubscribe(ContractDetails cd) {
        days.remove(cd);
        if (days.isEmpty()) timer.stop();
    }

    private void send(ContractDetails cd, Day day) {
        if (day.next == day.rows.size()) day.start();
        double[] t = day.rows.get(day.next++);
        day.high = Math.max(day.high, t[4]);
        day.low = Math.min(day.low, t[4]);
        day.volume += t[5];
        TopMarketData m = new TopMarketData(cd, cd.getMinTick(), MarketDataType.TOP);
        m.setBid(price(t[0]));
        m.setBidSize(size(t[1]));
        m.setAsk(price(t[2]));
        m.setAskSize(size(t[3]));
        m.setLast(price(t[4]));
        m.setLastSize(size(t[5]));
        m.setHigh(price(day.high));
        m.setLow(price(day.low));
        m.setVolume(size(day.volume));
        m.setClose(price(day.close));
        m.setAverageVolume(size(day.averageVolume));
        m.setHistoricalHigh(price(day.historicalHigh));
        m.setHistoricalLow(price(day.historicalLow));
        dispatcher.push(m);
    }

    private static PriceValue price(double v) {
        return new PriceValue(SCALE, (int) Math.round(v * SCALE));
    }

    private static PriceValue size(double v) {
        return new PriceValue(1, (int) v);
    }

    /** The replay of one contract's ticks: the day so far, and what the whole file gives. */
    private static class Day {
        final List<double[]> rows;
        final double close, historicalHigh, historicalLow, averageVolume;
        int next;
        double high, low, volume;

        Day(List<double[]> rows) {
            this.rows = rows;
            close = rows.get(rows.size() - 1)[4];
            historicalHigh = rows.stream().mapToDouble(r -> r[4]).max().getAsDouble();
            historicalLow = rows.stream().mapToDouble(r -> r[4]).min().getAsDouble();
            averageVolume = rows.stream().mapToDouble(r -> r[5]).sum();
            start();
        }

        void start() {
            next = 0;
            high = 0;
            low = Double.MAX_VALUE;
            volume = 0;
        }
    }
}
