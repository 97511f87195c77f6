package solleza.update;

import java.util.List;

import jclient.ContractDetails;
import solleza.ChartListener;
import solleza.calculators.ComboLineCalculator;
import solleza.data.BarData;

/** Live bars of a combo's legs into its line calculator. */
public class ComboLineUpdater extends UpdateObserver {
	private final ComboLineCalculator calculator;

	public ComboLineUpdater(ChartListener l, ComboLineCalculator calculator) {
		super(l);
		this.calculator = calculator;
	}

	@Override
	public List<ContractDetails> getContracts() {
		return calculator.getLegContracts();
	}

	@Override
	protected boolean apply(BarData b) {
		calculator.onBar(b);
		listener.onChartChanged();
		return true;
	}
}
