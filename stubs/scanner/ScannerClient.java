// Stands in for a market scanner client on a port: once a second it reports the next batch of stock
// symbols of data/contracts.txt in scan order, until stopped.
package scanner;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.Timer;

import jclient.AppContext;

public class ScannerClient {
    private final Timer timer;
    private final Consumer<String> out;
    private int next;

    public ScannerClient(int port, int batchSize, Consumer<String> out) {
        this.out = out;
        List<Map<String, String>> rows = AppContext.getInstance().getContractServer().requestAll("secType", "STK");
        timer = new Timer(1000, e -> {
            StringBuilder batch = new StringBuilder("scanner:" + port);
            for (int i = 0; i < batchSize; i++) batch.append(' ').append(rows.get(next++ % rows.size()).get("symbol"));
            out.accept(batch.toString());
        });
    }

    public void start() { timer.start(); }

    public void stop(int exitCode) {
        timer.stop();
        out.accept("scanner stopped, exit code " + exitCode);
    }
}
