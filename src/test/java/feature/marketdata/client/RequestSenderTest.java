/*
 * Tests RequestSender against one RequestServer, which is started once for the class on a daemon
 * thread. Each test opens a fresh socket, sends one request and compares what its callbacks
 * appended to the got list. The assertions follow each send with no waiting, so they rely on every
 * callback having run by the time the send call returns.
 */
package feature.marketdata.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import feature.mt.client.rss.DetailsCallback;
import feature.mt.client.rss.HistoryCallback;
import feature.mt.client.rss.TopCallback;
import feature.mt.server.RequestServer;
import feature.mt.shared.reuters.DetailsParams;
import feature.mt.shared.reuters.DetailsResult;
import feature.mt.shared.reuters.TopParams;
import feature.mt.shared.reuters.TopResult;

class RequestSenderTest {
    static RequestServer server;
    /**
     * JUnit builds a new test instance for each test method by default, so every test starts with
     * an empty list.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * An inner class rather than a static one, so each callback appends to the got list of the
     * enclosing test. Errors are recorded with an "error " prefix, top results as their last price
     * and details results as their security type.
     */
    class Recorder implements TopCallback, DetailsCallback {
        public void onError(String error) { got.add("error " + error); }
        public void onResult(TopResult r) { got.add(r == null ? null : r.getLast()); }
        public void onResult(DetailsResult r) { got.add(r.getSecType()); }
    }

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the operating system choose a free port; socket() reads back the real port
        // through getPort.
        server = new RequestServer(0);
        Thread t = new Thread(server);
        // A daemon thread does not keep the JVM alive once the tests end, even though the server
        // loop never returns.
        t.setDaemon(true);
        t.start();
    }

    Socket socket() throws Exception {
        return new Socket("localhost", server.getPort());
    }

    @Test
    void successAndErrorCode() throws Exception {
        RequestSender.sendTop(socket(), new TopParams("ACME"), new Recorder());
        RequestSender.sendDetails(socket(), new DetailsParams("NOPE"), new Recorder());
        // The order matters: the top result comes first, then the unknown contract is reported
        // through onError with the server's message, not as a result.
        assertEquals(List.of(48.25, "error Unknown contract NOPE"), got);
    }

    @Test
    void throwingCallbackGetsOnError() throws Exception {
        // The override records a marker and then throws. The test expects the sender to route the
        // exception to onError as its toString, which is the class name, a colon and the message.
        RequestSender.sendTop(socket(), new TopParams("ACME"), new Recorder() {
            public void onResult(TopResult r) { got.add("result"); throw new IllegalStateException("bad"); }
        });
        assertEquals(List.of("result", "error java.lang.IllegalStateException: bad"), got);
    }

    @Test
    void compressedHistoryStreamsTheTicks() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TopParams params = new TopParams("ACME");
        params.setPeriod(1500, 1600);
        params.setTimeZone("America/New_York");
        params.setCompressed(true);
        RequestSender.sendHistory(socket(), params, new HistoryCallback(out, true) {
            public void onError(String error) { got.add(error); }
            public void onResult(TopResult r) { got.add(r); }
        });
        // The history callback writes one tick per line to the stream. The test expects two lines,
        // and the first is a CSV row whose date part is any eight digits.
        String[] lines = out.toString().split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].matches("ACME,\\d{8} 09:55:26,48.11,2500,48.13,1100,48.13,1500"), lines[0]);
        // Exactly one callback call is expected, and it carries null; no error text is recorded.
        assertEquals(java.util.Collections.singletonList(null), got);
    }
}
