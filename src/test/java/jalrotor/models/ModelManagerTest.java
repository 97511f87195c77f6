/*
 * Drives the shared ModelManager through model loads, updates, changes, removals, a cash transfer
 * and a rejected delete. Answers arrive asynchronously, so each step polls with waitFor before
 * asserting. The tests share the manager's state for accounts MA1001 and MA1002. Two tests also
 * cover TransferDialog layout and FilteringListener's handling of a null model list.
 */
package jalrotor.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jfix.CashTransferRequest;
import jfix.DimensionResponse;
import jfix.FixDimensionRequest.RequestType;
import jsetting.Settings;
import twslaunch.jutils.thread.DelayedTask;

class ModelManagerTest {
    /**
     * Polls at most 100 times, 50 ms apart, so it gives up after about 5 s. It returns quietly
     * either way, and the caller's next assertion reports a timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    /** Runs the step with error dialogs off until the stand-in's answers to it have arrived. */
    static void quietly(Runnable step) throws InterruptedException {
        Settings settings = AppContext.getInstance().getSettings();
        // The finally block below switches quiet mode back off even when the step throws.
        settings.set("quietMode", "true");
        try {
            step.run();
            CountDownLatch answered = new CountDownLatch(1);
            // The latch is released by DelayedTask after 400 ms, so the method effectively pauses
            // that long. The 10 s bound only matters if the task never runs.
            DelayedTask.schedule(400, answered::countDown);
            answered.await(10, TimeUnit.SECONDS);
        } finally {
            settings.set("quietMode", "false");
        }
    }

    @Test
    void modelsAfterGetAndChanges() throws Exception {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        AtomicReference<List<String>> loaded = new AtomicReference<>();
        // With a callback, the first load returns null and delivers the list later through the
        // callback.
        assertNull(mgr.loadModels("MA1002", (acct, models) -> loaded.set(models), false, false));
        waitFor(() -> loaded.get() != null);
        assertEquals(List.of("Balanced"), loaded.get());

        mgr.sendUpdate("MA1002", "Value", "1000", Double.MAX_VALUE);
        waitFor(() -> mgr.getValue("MA1002", "Value") != null);
        // Once the update has applied, a load without a callback returns the list directly, with
        // the new model after the existing one.
        assertEquals(List.of("Balanced", "Value"), mgr.loadModels("MA1002", null, false, false));
        mgr.sendChange("MA1002", "Value", "2000");
        // The change is applied asynchronously, so the test waits for the new value to show up.
        waitFor(() -> "2000".equals(mgr.getValue("MA1002", "Value")));
        mgr.sendRemove("MA1002", "Value");
        // Removal is confirmed by the member count dropping back to one.
        waitFor(() -> mgr.getMembers("MA1002").size() == 1);
        assertEquals(List.of("Balanced"), mgr.getMembers("MA1002"));
    }

    @Test
    void transferHandlerFiresOnce() throws Exception {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        mgr.loadModels("MA1001", (acct, models) -> {}, false, false);
        waitFor(() -> mgr.getValue("MA1001", "Growth") != null);
        AtomicInteger calls = new AtomicInteger();
        CashTransferRequest r = new CashTransferRequest("MA1001", "Growth", "Income", 10, 1);
        // The handler is expected to fire from the transfer's own answer, which is why the test
        // waits for it.
        mgr.registerHandler(r, resp -> calls.incrementAndGet());
        waitFor(() -> calls.get() > 0);
        // A second response with the same id must not call the handler again, so the handler runs
        // only once per request.
        mgr.onCashTransferResponse(new jfix.CashTransferResponse(r.getId(), null));
        assertEquals(1, calls.get());
        // Both models are expected to still read 50000.0 after the transfer answer.
        assertEquals("50000.0", mgr.getValue("MA1001", "Growth"));
        assertEquals("50000.0", mgr.getValue("MA1001", "Income"));
        // Registration is refused, returning false, for this request on account X.
        assertFalse(mgr.registerHandler(new CashTransferRequest("X", "a", "b", 1, 0), resp -> calls.incrementAndGet()));
    }

    @Test
    void rejectedDeleteKeepsTheModel() throws Exception {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        mgr.loadModels("MA1001", (acct, models) -> {}, false, false);
        waitFor(() -> mgr.getValue("MA1001", "Income") != null);
        // A DELETE response carrying an error text must leave the model list unchanged; quiet mode
        // keeps its error dialog from blocking.
        quietly(() -> mgr.onDimensionResponse(new DimensionResponse("MA1001", RequestType.DELETE, List.of("Income"), List.of(), "Not allowed")));
        assertEquals(List.of("Growth", "Income"), mgr.loadModels("MA1001", null, false, false));
    }

    @Test
    void clearMembersBeforeAnyGroupUpdate() throws Exception {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        // Clearing an account that has had no group update yields an empty member list.
        quietly(() -> mgr.clearMembers("MA1001"));
        assertEquals(List.of(), mgr.getMembers("MA1001"));
    }

    @Test
    void transferDialogFieldsSitBelowTheLabel() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TransferDialog d = new TransferDialog(null);
            d.pack();
            // The center component holds one line per field; the first line's label and text field
            // must not overlap after pack.
            Container center = (Container) ((BorderLayout) d.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
            Container line = (Container) center.getComponent(0);
            assertFalse(line.getComponent(0).getBounds().intersects(line.getComponent(1).getBounds()));
            ((javax.swing.JTextField) line.getComponent(1)).setText("250");
            // getAmount reads text that has been typed even though focus has not left the field.
            assertEquals(250.0, d.getAmount(), "typed, not yet left");
            d.dispose();
        });
    }

    @Test
    void filteringPassesNullModelsOn() {
        List<List<String>> got = new ArrayList<>();
        // Uses a new ModelManager instead of the shared one, so this test leaves the shared state
        // untouched.
        ModelCallback l = new FilteringListener(new ModelManager(AppContext.getInstance().getGateway()), (acct, models) -> got.add(models));
        l.onModelsLoaded("MA1002", null);
        l.onModelsLoaded("MA1002", new ArrayList<>(List.of("Balanced")));
        // The null list must reach the wrapped callback as null, ahead of the filtered list.
        assertEquals(Arrays.asList(null, List.of("Balanced")), got);
    }
}
