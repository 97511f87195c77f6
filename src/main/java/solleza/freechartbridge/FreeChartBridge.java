package solleza.freechartbridge;

/** The chart library side handed to each series a chart builds. */
public class FreeChartBridge {
}
