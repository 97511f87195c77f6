package solleza.update;

import java.util.List;

import jclient.ContractDetails;
import solleza.ChartListener;
import solleza.calculators.FlowCalculator;
import solleza.data.BarData;

/** Live bars of a combo's legs into its calculator; without one (a combo's trades graph) it takes none. */
public class ComboLineUpdater extends UpdateObserver {
	private final FlowCalculator calculator;

	public ComboLineUpdater(ChartListener l, FlowCalculator calculator) {
		super(l);
		this.calculator = calculator;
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
