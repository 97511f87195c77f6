/*
 * Checks how fundamentals events reach their listeners. It covers the hooks ValuePanel gets for
 * market-data and contract events, the loading flag and the ratios set through RatiosListener,
 * NotifyTask with a contract already in the workspace, and GroupChangeListener acting only for its
 * own pane. A second test checks that destroyed panels drop their listeners. Swing work runs
 * inside invokeAndWait, and an empty invokeAndWait waits for the tasks those calls queued.
 */
package feature.company.fundamentals.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.company.ratios.RatiosData;
import jclient.AppContext;
import jclient.ContractDetails;
import jsetting.WindowGroup;

class EventRoutingTest {
    static final ContractDetails STOCK = AppContext.getInstance().getContractRegistry().getContract(1002);

    @Test
    void routing() throws Exception {
        FundamentalsContext ctx = new FundamentalsContext();
        StringBuilder calls = new StringBuilder();
        // The anonymous ValuePanel records each hook it gets. Firing MARKET_DATA, CONTRACT and
        // DATA must call only the first two hooks, in that order, so DATA reaches neither.
        new ValuePanel(ctx, cd -> null) {
            void onMdChanged() { calls.append("md "); }
            void onEcChanged() { calls.append("ec "); }
        };
        FundamentalsModel model = ctx.getModel();
        model.fire(ModelEvent.MARKET_DATA);
        model.fire(ModelEvent.CONTRACT);
        model.fire(ModelEvent.DATA);
        assertEquals("md ec ", calls.toString());

        // setContract marks the model as loading. Inside the onRatios task the ratios are still
        // null, and they equal a fresh RatiosData only after the next flush.
        model.setContract(STOCK);
        assertTrue(model.isLoading());
        SwingUtilities.invokeAndWait(() -> {
            new RatiosListener(model).onRatios(STOCK, new RatiosData());
            assertFalse(model.isLoading()); // cleared before its task runs
            assertNull(model.getRatios());
        });
        SwingUtilities.invokeAndWait(() -> {});
        assertEquals(new RatiosData(), model.getRatios());

        ContractDetails crux = AppContext.getInstance().getContractRegistry().getContract(1003);
        AppContext.getInstance().getWorkspace().getContracts().add(crux);
        // NotifyTask, run directly for a contract just added to the workspace, leaves the model on
        // its earlier contract.
        new NotifyTask(new DataListener(ctx), crux).run();
        assertSame(STOCK, model.getContract()); // already in the workspace
        SwingUtilities.invokeAndWait(() -> {
            FundamentalsPane pane = new FundamentalsPane(new FundamentalsContext());
            WindowGroup g = new WindowGroup();
            GroupChangeListener l = new GroupChangeListener(pane);
            // A group change from a different member leaves the pane's group alone, while one
            // naming the pane itself sets it.
            l.groupChanged(new feature.group.GroupMember() {}, null, g);
            assertFalse(pane.getGroup() == g);
            l.groupChanged(pane, null, g);
            assertSame(g, pane.getGroup());
            pane.dispose();
        });
    }

    @Test
    void destroyedPanelsLetGo() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FundamentalsContext ctx = new FundamentalsContext();
            CompanySelectorPanel selector = new CompanySelectorPanel(ctx);
            // The selector is destroyed before setContract, so its primary combo is expected to
            // stay hidden.
            selector.destroy();
            MdButtonsPanel buttons = new MdButtonsPanel(ctx);
            ctx.getModel().setContract(STOCK);
            assertFalse(CompanySelectorPanel.getPrimaryCombo(selector).isVisible(), "the model no longer tells the destroyed selector");
            // Destroying the buttons panel must remove exactly one listener from the contract.
            int held = listeners(STOCK);
            buttons.destroy();
            assertEquals(held - 1, listeners(STOCK));
            ctx.getModel().destroy();
        });
    }

    static int listeners(ContractDetails cd) {
        try {
            // Reads the size of the private listeners list on ContractDetails by reflection; a
            // missing field or denied access turns into IllegalStateException.
            java.lang.reflect.Field f = ContractDetails.class.getDeclaredField("listeners");
            f.setAccessible(true);
            return ((java.util.List<?>) f.get(cd)).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
