package feature.mt.client.rss;

import java.io.OutputStream;

import feature.mt.StreamSource;
import feature.mt.shared.reuters.TopResult;

/** Streams the history reply into the given output; onResult gets null once it is all written. */
public abstract class HistoryCallback implements StreamSource {
    private final OutputStream out;
    private final boolean compressed;

    protected HistoryCallback(OutputStream out, boolean compressed) {
        this.out = out;
        this.compressed = compressed;
    }

    public boolean hasOutput() { return out != null; }

    public OutputStream getOutputStream() { return out; }

    public boolean isCompressed() { return compressed; }

    public abstract void onResult(TopResult result);
}
