package jalrotor.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jfix.CashTransferRequest;

class ModelManagerTest {
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    void modelsAfterGetAndChanges() throws Exception {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        AtomicReference<List<String>> loaded = new AtomicReference<>();
        assertNull(mgr.loadModels("MA1002", (acct, models) -> loaded.set(models), false, false));
        waitFor(() -> loaded.get() != null);
        assertEquals(List.of("Balanced"), loaded.get());

        mgr.sendUpdate("MA1002", "Value", "1000", Double.MAX_VALUE);
        waitFor(() -> mgr.getValue("MA1002", "Value") != null);
        assertEquals(List.of("Balanced", "Value"), mgr.loadModels("MA1002", null, false, false));
        mgr.sendChange("MA1002", "Value", "2000");
        waitFor(() -> "2000".equals(mgr.getValue("MA1002", "Value")));
        mgr.sendRemove("MA1002", "Value");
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
        mgr.registerHandler(r, resp -> calls.incrementAndGet());
        waitFor(() -> calls.get() > 0);
        mgr.onCashTransferResponse(new jfix.CashTransferResponse(r.getId(), null));
        assertEquals(1, calls.get());
        assertEquals("50000.0", mgr.getValue("MA1001", "Growth"));
        assertEquals("50000.0", mgr.getValue("MA1001", "Income"));
        assertFalse(mgr.registerHandler(new CashTransferRequest("X", "a", "b", 1, 0), resp -> calls.incrementAndGet()));
    }
}
