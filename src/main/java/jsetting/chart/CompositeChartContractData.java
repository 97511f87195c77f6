package jsetting.chart;

import java.util.HashSet;
import java.util.Set;

/** The legs of a composite graph, and which of them are drawn beside it. */
public class CompositeChartContractData {
	private final ListOfChartContractData legs = new ListOfChartContractData();
	private final Set<Integer> shownLegs = new HashSet<>();
	private boolean compositeOnly;

	public ListOfChartContractData getLegs() {
		return legs;
	}

	public boolean isComposite() {
		return !legs.isEmpty();
	}

	public boolean isCompositeOnly() {
		return compositeOnly;
	}

	public void setCompositeOnly(boolean compositeOnly) {
		this.compositeOnly = compositeOnly;
	}

	public boolean isShowLegs() {
		return !shownLegs.isEmpty();
	}

	public boolean isLegShown(int conId) {
		return shownLegs.contains(conId);
	}

	public void setLegShown(int conId, boolean shown) {
		if (shown) {
			shownLegs.add(conId);
		} else {
			shownLegs.remove(conId);
		}
	}
}
