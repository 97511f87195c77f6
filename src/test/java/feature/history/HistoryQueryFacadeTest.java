/*
 * Checks that HistoryQueryFacade refuses to send when the output file name is empty or the time
 * zone is unknown. It also checks that a valid query to a local RequestServer writes a line for
 * each requested symbol into the output file. The settings live in the static CONTENT, so each
 * step changes them before it builds a facade.
 */
package feature.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.mt.server.RequestServer;

class HistoryQueryFacadeTest {
    @Test
    void entriesAreValidatedAndAQueryIsWritten() throws Exception {
        RequestServer server = new RequestServer(0);
        Thread t = new Thread(server);
        // The server thread is a daemon so it cannot keep the JVM alive; the facade reaches it on
        // the port getPort reports.
        t.setDaemon(true);
        t.start();
        File file = File.createTempFile("history", ".csv");
        HistoryQueryFacade.CONTENT.setOutputFileName("");
        HistoryQueryFacade.CONTENT.setOutputTimeZone("Foo/Bar");
        // An empty file name makes send return null; once a file is set, the unknown zone still
        // does, and the rejected zone stays in the settings.
        assertNull(new HistoryQueryFacade(null, null).send());

        HistoryQueryFacade.CONTENT.setOutputFileName(file.getPath());
        assertNull(new HistoryQueryFacade(null, null).send());
        assertEquals("Foo/Bar", HistoryQueryFacade.CONTENT.getOutputTimeZone());

        HistoryQueryFacade.CONTENT.setOutputTimeZone("America/New_York");
        HistoryQueryFacade tool = new HistoryQueryFacade(null, new InetSocketAddress("localhost", server.getPort()));
        tool.symbols.setText("ACME, BOLT");
        // join waits for the query to finish. The first line must start with the first symbol and
        // the last line with the second.
        tool.send().join();
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals("ACME", lines.get(0).substring(0, 4));
        assertEquals("BOLT", lines.get(lines.size() - 1).substring(0, 4));
    }
}
