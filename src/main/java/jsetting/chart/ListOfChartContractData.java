/*
 * An ArrayList of chart contracts, as held for a composite's legs.
 */
package jsetting.chart;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class ListOfChartContractData extends ArrayList<ChartContractData> {
}
