/*
 * Covers three small jclient helpers: LabelRequester's fallback label, LockedEngineRunner running
 * update under AppUtil's lock, and SelectionChangeHandler forwarding adjusting selection events.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ListSelectionEvent;

import org.junit.jupiter.api.Test;

import jutils.AppUtil;

class HelpersTest {
	@Test
	void labelFallsBackOnError() {
		Map<String, String> labels = new HashMap<>();
		// Conid 1001 resolves to a label. The lookup for 9999 fails, so the fallback "none" is
		// stored under its own key.
		new LabelRequester().request(1001, "a", labels::put, "none");
		new LabelRequester().request(9999, "b", labels::put, "none");
		assertEquals(Map.of("a", "ACME STK@NYSE", "b", "none"), labels);
	}

	@Test
	void engineUpdatesUnderTheLock() {
		boolean[] held = new boolean[1];
		new LockedEngineRunner(new AppContext() {
			@Override
			public void update() {
				// Records whether the update runs while the current thread holds AppUtil's lock.
				held[0] = Thread.holdsLock(AppUtil.getLock());
			}
		}).run();
		assertTrue(held[0]);
	}

	@Test
	void adjustingSelectionIsForwarded() {
		SelectionPanel panel = new SelectionPanel(new Object[] { "x" });
		int[] changes = new int[1];
		panel.addPropertyChangeListener("selection", e -> changes[0]++);
		panel.list.setSelectedIndex(0);
		// The event is flagged as adjusting. Two changes are expected: one from setSelectedIndex
		// above and one from this direct handler call, which forwards despite the flag.
		new SelectionChangeHandler(panel).valueChanged(new ListSelectionEvent(panel.list, 0, 0, true));
		assertEquals(2, changes[0]);
	}
}
