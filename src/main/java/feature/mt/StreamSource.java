package feature.mt;

import java.io.IOException;
import java.io.OutputStream;

/** A source that takes the raw reply bytes into its own stream. */
public interface StreamSource extends ResponseSource {
    boolean hasOutput();

    OutputStream getOutputStream() throws IOException;

    /** True when the reply comes zipped and is unzipped into the stream. */
    boolean isCompressed();
}
