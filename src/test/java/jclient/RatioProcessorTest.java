/*
 * Checks that RatioProcessor applies a combo's ratio to the session order settings and scales the
 * leg quantities it sends. An invalid ratio is skipped without dropping the request, and a
 * non-combo contract sends nothing.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jattrib.Attributes;
import jfix.SecurityType;
import jsecdef.SecDefRequest;
import talrenex.ExecutionFilter;

class RatioProcessorTest {
	private final List<Integer> legs = new ArrayList<>();

	/**
	 * The ratio lives in shared session settings, so it is reset to 1 after each test to keep
	 * later tests independent.
	 */
	@AfterEach
	void unitRatio() {
		ClientSession.getOrderSettings().setRatio(1);
	}

	/**
	 * Clears the collected legs, then runs the processor; the result callback appends each leg
	 * quantity in order.
	 */
	void process(String secType, String ratio) {
		legs.clear();
		ContractDetails cd = new ContractDetails(Map.of("conid", "5001", "secType", secType, "ratio", ratio));
		new RatioProcessor(new ExecutionFilter(SecurityType.COMBO, new Attributes(cd)))
				.process(new SecDefRequest(cd), AppContext.getInstance(), result -> legs.addAll(result.values()));
	}

	@Test
	void ratioStep() {
		process("BAG", "3");
		assertEquals(3, ClientSession.getOrderSettings().getRatio());
		// The leg ratios 1 and -1, multiplied by 3, give 3 and -3.
		assertEquals(List.of(3, -3), legs, "legs 1001:1,1002:-1 of the data at ratio 3");
		process("BAG", "-1");
		// A ratio of -1 is rejected and the previous value 3 stays. The request is still sent with
		// that ratio, so the legs repeat.
		assertEquals(3, ClientSession.getOrderSettings().getRatio(), "an invalid ratio is not set");
		assertEquals(List.of(3, -3), legs, "the request is still sent");
		process("STK", "2");
		// For STK the callback is never invoked, so the list stays empty.
		assertTrue(legs.isEmpty(), "not accepted: nothing");
	}
}
