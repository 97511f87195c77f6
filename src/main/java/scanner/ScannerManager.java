package scanner;

/** Holds the scanner parameters (an XML text) the scans are built from. */
public class ScannerManager {
    private String params;

    public void loadParams(String xml) { params = xml; }

    public String getParams() { return params; }
}
