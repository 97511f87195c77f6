package jsetting.chart;

/** The data a graph queries, as kept with its removed and replaced bars. */
public record CommonChartQueryKey(String key) {
}
