/*
 * Tests the time-period editor of a chart window: text entries parsed into period and bar size,
 * invalid entries that open the customize popup, and the popup's link, Cancel and preset handling.
 */
package com.ib.chart.charting;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.gui.CustomizePopupWindow;

class TimePeriodEditorTest {
	/**
	 * Sets the text and fires the field's action on the event thread, then queues an empty task so
	 * any work the action posted to the event queue has run before the test checks.
	 */
	private static void enter(TimePeriodEditor e, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			e.getTextField().setText(text);
			e.getTextField().postActionEvent();
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	@Test
	void entriesPopupAndCancel() throws Exception {
		ChartWindow[] w = new ChartWindow[1];
		SwingUtilities.invokeAndWait(() -> w[0] = ChartWindow.open(AppContext.getInstance().getContractRegistry().getContract(1002)));
		TimePeriodEditor e = w[0].getEditor();
		JTextField field = e.getTextField();
		TimePeriodSettings s = e.getSettings();
		enter(e, "2 D / 5 mins");
		assertEquals("2 D", s.getTimePeriod().getCode());
		assertEquals("5 mins", s.getBarSize().getCode());
		// A bar size alone keeps the period, and text with extra spaces whose values are unchanged
		// is left as typed.
		enter(e, "30 mins");
		assertEquals("2 D / 30 mins", field.getText(), "bar size alone keeps the period");
		enter(e, " 2 D  / 30 mins ");
		assertEquals(" 2 D  / 30 mins ", field.getText(), "unchanged values leave the text alone");
		// Each invalid entry must restore the last good text and open the popup, which is closed
		// again before the next entry.
		for (String bad : List.of("1 W/", "/5 mins", "", "1 D / 1 week", "3 parsecs")) {
			enter(e, bad);
			assertEquals("2 D / 30 mins", field.getText(), bad);
			assertTrue(TimePeriodEditor.popupVisibleOf(e), bad + " opens the popup");
			SwingUtilities.invokeAndWait(() -> TimePeriodEditor.showPopupOf(e, false));
		}
		SwingUtilities.invokeAndWait(e.getArrowButton()::doClick);
		SwingUtilities.invokeAndWait(() -> {});
		CustomizePopupWindow popup = TimePeriodEditor.popupOf(e);
		assertTrue(popup.isVisible());
		SwingUtilities.invokeAndWait(() -> {
			// The content panel's children are found by index: 0 holds the link pane, 2 the range
			// box, and 8 the panel with Cancel at index 1.
			JPanel content = (JPanel) popup.getContentPane().getComponent(0);
			JTextPane link = (JTextPane) ((JPanel) content.getComponent(0)).getComponent(0);
			JButton cancel = (JButton) ((JPanel) content.getComponent(8)).getComponent(1);
			link.fireHyperlinkUpdate(new HyperlinkEvent(link, HyperlinkEvent.EventType.ACTIVATED, null));
			assertTrue(cancel.isVisible());
			JComboBox<?> range = (JComboBox<?>) content.getComponent(2);
			int presets = range.getItemCount();
			// Typing a range that is not a preset adds one item, which Cancel removes.
			range.setSelectedItem("3 W");
			assertEquals(presets + 1, range.getItemCount());
			cancel.doClick();
			assertEquals(presets, range.getItemCount(), "Cancel restores the presets");
			range.setSelectedItem("1 W");
		});
		assertEquals("1 W / 30 mins", field.getText(), "a preset applies");
		assertFalse(TimePeriodEditor.popupVisibleOf(e));
		SwingUtilities.invokeAndWait(e.getArrowButton()::doClick);
		SwingUtilities.invokeAndWait(() -> {});
		SwingUtilities.invokeAndWait(e.getArrowButton()::doClick);
		assertFalse(TimePeriodEditor.popupVisibleOf(e), "the arrow toggles");
		w[0].dispose();
	}
}
