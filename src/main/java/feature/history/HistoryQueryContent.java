package feature.history;

/** The history tool's entries kept between its openings: output file name and zone. */
public class HistoryQueryContent {
    private String outputFileName = "";
    private String outputTimeZone = "GMT";

    public String getOutputFileName() { return outputFileName; }

    public void setOutputFileName(String name) { outputFileName = name; }

    public String getOutputTimeZone() { return outputTimeZone; }

    public void setOutputTimeZone(String zone) { outputTimeZone = zone; }
}
