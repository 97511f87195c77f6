package solleza.update;

import java.util.List;

import jclient.ContractDetails;
import solleza.ChartListener;
import solleza.calculators.ComboBarCalculator;
import solleza.data.BarData;

/**
 * Live bars of a combo's legs into its calculator (which is activated in its place); a combo's trades graph
 * has none and takes no live bars.
 */
public class ComboBarUpdater extends UpdateObserver {
	private final ComboBarCalculator calculator;

	public ComboBarUpdater(ChartListener l, ComboBarCalculator calculator) {
		super(l);
		this.calculator = calculator;
	}

	@Override
	protected boolean isActive() {
		return true;
	}

	@Override
	public List<ContractDetails> getContracts() {
		return calculator == null ? List.of() : calculator.getLegContracts();
	}

	@Override
	protected boolean apply(BarData b) {
		if (calculator == null) {
			return false;
		}
		calculator.onBar(b);
		listener.onChartChanged();
		return true;
	}
}
