package jsetting.chart;

/** The legs of a composite graph; none of them is drawn beside it. */
public class CompositeChartContractData {
	private final ListOfChartContractData legs = new ListOfChartContractData();

	public ListOfChartContractData getLegs() {
		return legs;
	}

	public boolean isComposite() {
		return !legs.isEmpty();
	}

	public boolean isCompositeOnly() {
		return false;
	}

	public boolean isShowLegs() {
		return false;
	}

	public boolean isLegShown(int conId) {
		return false;
	}
}
