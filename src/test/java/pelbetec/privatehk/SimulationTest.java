/*
 * Drives the private simulation hotkeys against the shared AppContext. It covers the action
 * dialog's filter and run, market-data pushes from parameter strings, scan-parameter files,
 * permission removal over an exchange tree, FIX log playback, feature permissions and a size
 * operation on futures trades. Actions are run as the dialog runs them, with their log lines
 * collected through a LogOutput. Tests that take permissions away restore them with grant, because
 * every test shares the singleton's contracts and registries. Swing components are built and
 * checked on the event thread through invokeAndWait.
 */
package pelbetec.privatehk;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.stream.IntStream;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.company.fundamentals.logic.FundamentalsPane;
import feature.company.fundamentals.logic.FundamentalsSummaryPanel;
import jclient.AppContext;
import jclient.ContractDetails;
import jclient.QuoteDetailsPanel;
import jclient.QuoteListener;
import jclient.TopView;
import jclient.TradingPage;
import jclient.record.AccessLevels;
import jclient.record.QuoteRecord;
import jfix.Exchange;
import jfix.ExchangeNode;
import jfix.FixRequest;
import jclient.selectmenu.TaskCallback;
import jutils.Request;
import talrenex.*;
import jalrotor.def.AccountSpec;
import twslaunch.jutils.LogOutput;
import jutils.DataColors;

class SimulationTest {
    static final AppContext APP = AppContext.getInstance();

    static ContractDetails contract(int conid) {
        return APP.getContractRegistry().getContract(conid);
    }

    static QuoteRecord quote(int conid) {
        return contract(conid).getEntry().getRecord(TopView.REGULAR);
    }

    /**
     * Walks the container depth first, adding each component of the type before descending into
     * it. Nested tables and fields therefore appear in layout order, and index 0 is the first one
     * met.
     */
    static <T> List<T> all(Container c, Class<T> type, List<T> found) {
        for (Component x : c.getComponents()) {
            if (type.isInstance(x)) found.add(type.cast(x));
            if (x instanceof Container k) all(k, type, found);
        }
        return found;
    }

    /** Runs the action with the params as the dialog does; its output lines. */
    static List<String> run(PrivateHotkeyAction action, String params) {
        List<String> out = new ArrayList<>();
        // The list's add method serves as the LogOutput, so each line the action writes lands in
        // the returned list, in order.
        action.setContext((LogOutput) out::add);
        action.setCommand(params);
        action.execute(APP, null);
        return out;
    }

    /** Takes back what the permission simulations took, so the other tests' views show quotes. */
    static void grant(String symbol, String exchange, String types) {
        // Clears the permission types on every top-level node of the symbol's exchange tree and on
        // their direct children. It then sets the exchange's market-data and combo permissions to
        // types and fires the access-level change, so listeners such as the quote-details panel
        // see it.
        for (ExchangeNode n : tree(symbol)) {
            n.setPermissionTypes("");
            n.getChildren().forEach(c -> c.setPermissionTypes(""));
        }
        Exchange x = APP.getExchangeRegistry().find(exchange);
        x.setMarketDataPermission(types);
        x.setComboPermission(types);
        AccessLevels.fireChanged();
    }

    @Test
    void dialogFiltersAndRuns() throws Exception {
        SimulationMgr mgr = new SimulationMgr();
        mgr.registerActions();
        APP.getContextTracker().setCurrentContract(contract(1003));
        SwingUtilities.invokeAndWait(() -> {
            ActionDialog d = new ActionDialog(mgr);
            JTable table = all(d.getContentPane(), JTable.class, new ArrayList<>()).get(0);
            List<JTextField> fields = all(d.getContentPane(), JTextField.class, new ArrayList<>());
            assertEquals(86, table.getRowCount());
            // The padded upper-case text still matches the title "Remove Current News Item", so
            // the filter copes with surrounding spaces and case; three actions remain.
            fields.get(0).setText(" NEWS ");
            ActionDialog.triggerFilter(d);
            assertEquals("Remove Current News Item", table.getValueAt(1, 0));
            assertEquals(3, table.getRowCount());
            fields.get(0).setText("generic top");
            ActionDialog.triggerFilter(d);
            ActionDialog.triggerRun(d);
            assertEquals("", ActionDialog.getOutputArea(d).getText());
            table.setRowSelectionInterval(0, 0);
            // Two values are too few for the top-data push, which logs "bad params". The
            // four-value run logs "pushed", and each result sits on its own line.
            fields.get(1).setText("1;2");
            ActionDialog.triggerRun(d);
            fields.get(1).setText("10;12;5;3");
            ActionDialog.triggerRun(d);
            assertEquals("bad params: 1;2\npushed 10;12;5;3", ActionDialog.getOutputArea(d).getText());
            d.dispose();
        });
    }

    @Test
    void pushFromParamsReachesViews() {
        ContractDetails cd = contract(1002);
        int[] views = new int[1];
        cd.addListener(new QuoteListener() {
            public void onQuote(ContractDetails c) { views[0]++; }
        });
        // Parameters are bid;ask;bidSize;askSize in that order, as the record read back shows:
        // 100;120;500;300 gives bid 100, ask 120, bid size 500 and ask size 300. The listener
        // hears exactly one update.
        assertTrue(SimulationMgr.sendMarketDataPushFromParams(cd, "100;120;500;300"));
        QuoteRecord q = quote(1002);
        assertArrayEquals(new double[] {100, 120, 500, 300}, new double[] {q.getBid(), q.getAsk(), q.getBidSize(), q.getAskSize()});
        assertEquals(1, views[0]);
        // Three fields, non-numbers and a null contract each return false, and the earlier bid of
        // 100 is left in place.
        assertFalse(SimulationMgr.sendMarketDataPushFromParams(cd, "1;2;3"));
        assertFalse(SimulationMgr.sendMarketDataPushFromParams(cd, "a;b;c;d"));
        assertFalse(SimulationMgr.sendMarketDataPushFromParams(null, "1;2;3;4"));
        assertEquals(100, quote(1002).getBid());
    }

    @Test
    void scanParamsFile() throws Exception {
        File file = File.createTempFile("scan", ".xml");
        Files.writeString(file.toPath(), "<Scan>\u00e9</Scan>");
        // An empty path and a missing file both fail, while a path with a leading space loads. The
        // é written by Files.writeString in UTF-8 must reach the scanner manager unchanged.
        assertFalse(SimulationMgr.loadScanParamsFile(""));
        assertFalse(SimulationMgr.loadScanParamsFile(file.getPath() + ".none"));
        assertTrue(SimulationMgr.loadScanParamsFile(" " + file.getPath()));
        assertEquals("<Scan>\u00e9</Scan>", APP.getScannerManager().getParams());
    }

    static ExchangeNode[] tree(String symbol) {
        // The one-element array lets the anonymous callback hand back the result. It is read as
        // soon as lookup returns, so the method gets the tree only if onSuccess has run by then,
        // and null otherwise.
        ExchangeNode[][] tree = new ExchangeNode[1][];
        APP.getContractLookup().lookup(symbol, new TaskCallback() {
            public void onSuccess(Request r) { tree[0] = ((FixRequest) r).getResult(); }
            public void onFailure(Object s, String reason) { }
        });
        return tree[0];
    }

    @Test
    void permissionWalk() {
        SimulationMgr mgr = new SimulationMgr();
        // Parameters are symbol;secType with an optional exchange. Afterwards NYSE and its first
        // child carry "STK;", SMART's first child carries "BOND;", and CBOE carries nothing.
        mgr.simulateNoDataPermissions("ACME;STK");
        mgr.simulateNoDataPermissions("ACME;STK;nyse");
        mgr.simulateNoDataPermissions("ACME;BOND");
        ExchangeNode[] t = tree("ACME");
        assertEquals("NYSE SMART CBOE", t[0].getName() + " " + t[1].getName() + " " + t[2].getName());
        assertEquals("STK;", t[0].getPermissionTypes());
        assertEquals("STK;", t[0].getChildren().get(0).getPermissionTypes());
        assertEquals("BOND;", t[1].getChildren().get(0).getPermissionTypes());
        assertEquals("", t[2].getPermissionTypes());
        // Names match regardless of case, as "cboe" shows. CBOE loses its combo permission and
        // GLOBEX its market-data permission, while NYSE keeps "STK;".
        mgr.simulateNoComboPermissions("GLOBEX; NONE ;cboe");
        assertEquals("", APP.getExchangeRegistry().find("CBOE").getComboPermission());
        assertEquals("", APP.getExchangeRegistry().find("GLOBEX").getMarketDataPermission());
        assertEquals("STK;", APP.getExchangeRegistry().find("NYSE").getComboPermission());
        grant("ACME", "GLOBEX", "FUT;");
        grant("ACME", "CBOE", "OPT;");
    }

    @Test
    void permissionsTakenStopTheQuoteDetails() throws Exception {
        SimulationMgr mgr = new SimulationMgr();
        SwingUtilities.invokeAndWait(() -> {
            QuoteDetailsPanel details = new QuoteDetailsPanel();
            details.setContract(contract(1003));
            // Removing NYSE's permissions clears the quote-details table's context, and grant puts
            // it back so the table picks up contract 1003 again. The same holds for the
            // CRUX;STK;NYSE market-data removal.
            run(new NoComboMdPermissionsAction(mgr, ""), "NYSE");
            assertNull(details.getTable().getSparseModel().getContext());
            grant("CRUX", "NYSE", "STK;");
            assertEquals(contract(1003), details.getTable().getSparseModel().getContext().getDetails());
            run(new NoMdPermissionsAction(mgr, ""), "CRUX;STK;NYSE");
            assertNull(details.getTable().getSparseModel().getContext());
            grant("CRUX", "NYSE", "STK;");
            details.setContract(null);
        });
    }

    @Test
    void playbackFile() throws Exception {
        File file = File.createTempFile("fix", ".log");
        // Playback replaces $SYM and $PX from the Properties. The expected bid 42.5 × 700 and last
        // 42.75 × 5 come from the final line after that substitution.
        Files.writeString(file.toPath(), String.join("\n",
            "# 8=FIX|35=W|55=CRUX|269=0|270=1|271=1",
            "FIX <- 1258561414.348 8=FIX|35=W|55=CRUX|269=0|270=2|271=2",
            "",
            "FIX -> 1258561414.348 8=FIX|35=W|55=$SYM|269=0|270=42.5|271=700|269=2|270=$PX|271=5"));
        Properties p = new Properties();
        p.setProperty("SYM", "CRUX");
        p.setProperty("PX", "42.75");
        // run is called directly rather than through a new thread, so playback finishes on the
        // test thread before the quote is read.
        new FilePlaybackThread("playback", file.getPath(), p).run();
        QuoteRecord q = quote(1003);
        assertArrayEquals(new double[] {42.5, 700, 42.75, 5}, new double[] {q.getBid(), q.getBidSize(), q.getLast(), q.getLastSize()});
    }

    @Test
    void oneActionOfEachKind() {
        List<String> out = new ArrayList<>();
        SimulationMgr mgr = new SimulationMgr();
        APP.getContextTracker().setCurrentContract(contract(3001));
        // The push sets the current contract's bid to 100000 and logs nothing, so only the find
        // and token actions add lines.
        for (PrivateHotkeyAction a : List.of(new TopDataQuotesAction(mgr, "push"), new FindContractByConidAction(mgr, "find"), new SoftTokenMismatchAction(mgr, "token"))) {
            out.addAll(run(a, "1002"));
        }
        assertEquals(100000, quote(3001).getBid());
        assertEquals(List.of("1002 BOLT STK@NASDAQ", "token [1002]"), out);
    }

    @Test
    void frozenAndDelayedDataTintTheFundamentalsStrip() throws Exception {
        SimulationMgr mgr = new SimulationMgr();
        APP.getContextTracker().setCurrentContract(contract(1003));
        FundamentalsPane[] pane = new FundamentalsPane[1];
        SwingUtilities.invokeAndWait(() -> pane[0] = FundamentalsPane.show(contract(1003)));
        Container strip = all(pane[0].getContentPane(), FundamentalsSummaryPanel.class, new ArrayList<>()).get(0);
        // Reaches the label row nested three levels into the strip's third child; its background
        // carries the tint.
        Component labels = ((Container) ((Container) strip.getComponent(2)).getComponent(0)).getComponent(0);
        Color plain = strip.getBackground();
        // Each step holds an action, its parameters and the background the label strip should end
        // with. Frozen data tints the strip; the regular-or-frozen "RR" run and a delayed reject
        // keep it plain. The top-data push tints it as delayed, and cancelling forced delay
        // restores it.
        Object[][] steps = { { new FrozenTopDataAction(mgr, ""), "", DataColors.forFrozen(plain) }, { new RegularOrFrozenDataAction(mgr, ""), "RR", plain },
                { new DelayedRejectAction(mgr, ""), "", plain }, { new TopDataQuotesAction(mgr, ""), "", DataColors.forDelayed(plain) },
                { new CancelForcedDelayedAction(mgr, ""), "", plain } };
        for (Object[] step : steps) {
            SwingUtilities.invokeAndWait(() -> run((PrivateHotkeyAction) step[0], (String) step[1]));
            // The colour changes asynchronously, so it is polled for up to 40 × 50 ms = 2 s before
            // the assertion. The assertion names the action on failure.
            for (int i = 0; i < 40 && !labels.getBackground().equals(step[2]); i++) Thread.sleep(50);
            assertEquals(step[2], labels.getBackground(), step[0].getClass().getName());
        }
        SwingUtilities.invokeAndWait(pane[0]::dispose);
    }

    @Test
    void featurePermissionsReachTheRatingsColumnAndFundamentals() throws Exception {
        FeaturePermissionAction action = new FeaturePermissionAction(new SimulationMgr(), "");
        TradingPage page = new TradingPage();
        JTable t = page.getTable();
        int r = IntStream.range(0, page.getRowCount()).filter(i -> page.getRowAt(i).getId() == 2001).findFirst().getAsInt();
        Callable<String> ratings = () -> ((JLabel) t.prepareRenderer(t.getCellRenderer(r, 10), r, 10)).getText();
        // A leading space and lower case are accepted, and the minus turns the feature off, which
        // is logged as "MOODY false". The rating text stays empty until MOODY is granted again.
        assertEquals(List.of("MOODY false"), run(action, " -moody"));
        assertEquals("", ratings.call());
        run(action, "MOODY");
        assertEquals("Baa1 (BBB+)", ratings.call());
        run(action, "-REUTFUND");
        assertFalse(contract(1001).hasFundamentals());
        // A ":100" suffix grants the fundamentals feature, and WSH:100 logs the bracketed form.
        run(action, "REUTFUND:100");
        assertTrue(contract(1001).hasFundamentals());
        assertEquals(List.of(" [WSH:100]"), run(action, "WSH:100"));
        page.dispose();
    }

    @Test
    void sizeOpForEsFutTrade() {
        run(new EsFutSizeOpAction(new SimulationMgr(), "sizeop"), "");
        AccountSpec acct = new AccountSpec("U9");
        APP.getPositions().forAccount(acct).getPosition(3002).setContract(new ContractDetails(Map.of("conid", "3002", "symbol", "ES", "secType", "FUT")));
        Trade t = new Trade(new TradeKey("o9", 1), null, 'B', 2, 5000, 1, null, Double.MAX_VALUE, null, false);
        // After the size-operation action, an execution of 2 ES futures for account U9 stamps the
        // trade's S field. It also records a modification whose Quantity is 1.
        APP.getPositions().onExecution(acct, 3002, t, new Execution("e9", "o9", 1, false, false, false));
        assertEquals("MIBSX", t.S);
        assertEquals("1", APP.getPositions().getMods(new OpModKey("U9", "e9")).get(0).get("Quantity"));
    }
}
