package solleza.update;

import solleza.ChartListener;
import solleza.calculators.ComboBarCalculator;

/** Live bars of a combo's legs into its bar calculator, which is activated in its place. */
public class ComboBarUpdater extends ComboLineUpdater {
	public ComboBarUpdater(ChartListener l, ComboBarCalculator calculator) {
		super(l, calculator);
	}

	@Override
	protected boolean isActive() {
		return true;
	}
}
