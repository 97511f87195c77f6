/*
 * Presents a nested indicator's output as a bar input, so another indicator can read it: the key,
 * item count, times and values all come from the first line, and the bars from the first bar
 * input. Both arrays must hold at least one element.
 */
package solleza.calculators;

import com.ib.support.indicator.BarInput;
import com.ib.support.indicator.IndicatorInstance;
import com.ib.support.indicator.LineInput;

/** A nested indicator read as another indicator's input: its first line, looking back as far as it does. */
public class IndicatorInput implements BarInput {
	private final LineInput[] lines;
	private final BarInput[] bars;
	private long lookback;

	public IndicatorInput(LineInput[] lines, BarInput[] bars, IndicatorInstance indicator) {
		this.lines = lines;
		this.bars = bars;
	}

	public String getKey() {
		return lines[0].getKey();
	}

	public BarInput getBarInput() {
		return bars[0];
	}

	public LineInput getLineInput() {
		return lines[0];
	}

	public int getItemCount() {
		return lines[0].getItemCount();
	}

	public long getTime(int i) {
		return lines[0].getTime(i);
	}

	public double getValue(int i) {
		return lines[0].getValue(i);
	}

	/**
	 * This input's own lookback, 0 until set, is added to that of the first bar input beneath it.
	 * For example, 60000 set here over 300000 below gives 360000.
	 */
	public long getLookbackTime() {
		return lookback + bars[0].getLookbackTime();
	}

	public void setLookbackTime(long ms) {
		lookback = ms;
	}
}
