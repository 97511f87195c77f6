/*
 * Opens fundamentals panes for one contract with data and one without, and checks the text, the
 * summary strip's card, the name label and the contract box's entries. A further test checks the
 * search fallback of QuoteComboBox. onEdt runs a Callable on the event thread and returns its
 * result, and waitFor polls a condition there, so component state is read only on that thread.
 * Each pane is disposed at the end of its test.
 */
package feature.company.fundamentals.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.ContractDetails;
import trader.common.tag.MenuTags;
import trader.configuration.data.QuoteElement;
import veldaren.contract.QuoteComboBox;
import veldaren.contract.QuoteElementEditor;
import veldaren.contract.SearchActionListener;

class FundamentalsPaneTest {
    static ContractDetails contract(int conid) {
        return AppContext.getInstance().getContractRegistry().getContract(conid);
    }

    static <T> T onEdt(Callable<T> c) throws Exception {
        Object[] r = new Object[1];
        // A checked exception from c is wrapped in IllegalStateException, which invokeAndWait then
        // rethrows inside an InvocationTargetException; the cast to T below is unchecked.
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = c.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return (T) r[0];
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls at most 100 times, 50 ms apart (about 5 s), and returns without failing when the
        // time runs out, so the assertion that follows reports the failure.
        for (int i = 0; i < 100 && !onEdt(done); i++) Thread.sleep(50);
    }

    /** The visible card of the summary strip: 0 the price labels, 1 the market-data buttons. */
    static int card(FundamentalsPane pane) {
        Component[] cards = FundamentalsSummaryPanel.getCardPanel(summary(pane)).getComponents();
        // Card 0 counts as shown when the first child is visible; any other state counts as card
        // 1.
        return cards[0].isVisible() ? 0 : 1;
    }

    static FundamentalsPanel panel(FundamentalsPane pane) {
        // The panel is taken from index 0 of the content pane, and the strip from index 1 of the
        // panel.
        return (FundamentalsPanel) pane.getContentPane().getComponent(0);
    }

    static FundamentalsSummaryPanel summary(FundamentalsPane pane) {
        return (FundamentalsSummaryPanel) panel(pane).getComponent(1);
    }

    @Test
    void withData() throws Exception {
        FundamentalsPane pane = onEdt(() -> FundamentalsPane.show(contract(1001)));
        // Waits until the ratios text has arrived before checking the card and the name.
        waitFor(() -> pane.getText().contains("P/E ratio: 18.4"));
        Thread.sleep(400); // the strip switches its card 300 ms after each update
        waitFor(() -> card(pane) == 0);
        assertTrue(pane.getText().contains(MenuTags.TRADE_NAME.getText() + ": ACME CORPORATION"), pane.getText());
        assertEquals(0, (int) onEdt(() -> card(pane)));
        assertEquals("ACME", FundamentalsSummaryPanel.getNameLabel(summary(pane)).getText());

        // Entering another symbol in the box's editor switches the model's contract and adds it to
        // the box ahead of the earlier one, so two entries remain with the newest first.
        ContractBox box = onEdt(() -> panel(pane).getSelectorPanel().getContractBox());
        waitFor(() -> box.getItemCount() == 1);
        onEdt(() -> {
            JTextField field = ((veldaren.contract.QuoteElementEditor) box.getEditor()).getTextField();
            field.setText("BOLT");
            field.postActionEvent();
            return null;
        });
        waitFor(() -> box.getItemCount() == 2);
        assertEquals(contract(1002), onEdt(() -> panel(pane).getContext().getModel().getContract()));
        assertEquals("BOLT", onEdt(() -> box.getItemAt(0).toString()));
        assertEquals("ACME", onEdt(() -> box.getItemAt(1).toString()));
        onEdt(() -> { pane.dispose(); return null; });
    }

    @Test
    void withoutData() throws Exception {
        FundamentalsPane pane = onEdt(() -> FundamentalsPane.show(contract(2001))); // the ACME bond
        // Contract 2001 has no fundamentals, so the strip must show card 1 with the no-contract
        // name and a disabled summary button.
        waitFor(() -> card(pane) == 1);
        assertEquals(1, card(pane));
        assertEquals(MenuTags.NO_CONTRACT.getText(), FundamentalsSummaryPanel.getNameLabel(summary(pane)).getText());
        assertFalse(FundamentalsSummaryPanel.getSummaryButton(summary(pane)).isEnabled());
        Thread.sleep(500); // longer than the fundamentals server takes to answer
        assertEquals("", onEdt(pane::getText)); // not the ACME stock's ratios
        onEdt(() -> { pane.dispose(); return null; });
    }

    @Test
    void enterSearchesWhenTheSelectedEntryHasNoContract() throws Exception {
        List<String> searched = new ArrayList<>();
        String left = onEdt(() -> {
            QuoteComboBox box = new QuoteComboBox(new QuoteElementsAccessor(null, null));
            // The selected entry has a null contract, so Enter in the editor must call onSearch
            // once with the typed text and leave the field empty.
            box.setSelectedItem(new QuoteElement(null));
            JTextField field = ((QuoteElementEditor) box.getEditor()).getTextField();
            field.addActionListener(new SearchActionListener(box) {
                protected void onSearch(String text) { searched.add(text); }
            });
            field.setText("BOLT");
            field.postActionEvent();
            return field.getText();
        });
        assertEquals(List.of("BOLT"), searched);
        assertEquals("", left);
    }
}
