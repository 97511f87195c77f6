package feature.slb;

/** A securities-lending entry: the size lent or borrowed under one execution, long or short. */
public class SlbEntry {
    private final String execId, longShort;
    private int size;
    private double price;

    public SlbEntry(int conid, String execId, String longShort) {
        this.execId = execId;
        this.longShort = longShort;
    }

    public String getExecId() { return execId; }
    public String getLongShort() { return longShort; }
    public int getSize() { return size; }
    public void setSize(int s) { size = s; }
    public void setPrice(double p) { price = p; }
}
