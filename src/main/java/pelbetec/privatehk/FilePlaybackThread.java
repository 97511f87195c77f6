package pelbetec.privatehk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Properties;

import jutils.AppUtil;
import jutils.NamedThread;

/**
 * Replays a log file through PlaybackLineSender, one line at a time, on its own thread.
 */
class FilePlaybackThread extends NamedThread {

  final String fileName;
  final Properties properties;

  FilePlaybackThread(final String name, final String fileName, final Properties properties) {
    super(name);
    this.fileName = fileName;
    this.properties = properties;
  }

  @Override
  public void run() {
    try (final BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
      String line;
      while ((line = reader.readLine()) != null) {
        // An empty line passes this test and is dropped later by the trim check.
        if (AppUtil.isNotEmpty(line) && line.charAt(0) == '#') {
          continue;
        }

        int fixId = line.indexOf("FIX ->");
        if (fixId < 0) {
          fixId = line.indexOf("FIX E>");
        }

        // Both markers have the same length, so one cut works for either: the marker, then the
        // timestamp up to the space after it. A line that ends before that space is left empty.
        if (fixId >= 0) {
          // Cuts the marker together with the timestamp that follows it
          final int end = line.indexOf(' ', fixId + "FIX -> ".length());
          line = end < 0 ? "" : line.substring(end + 1);
        } else if (line.contains("FIX <-") || line.contains("FIX -x")) {
          continue;
        }

        if (AppUtil.isEmpty(line.trim())) {
          continue;
        }

        // Keys are applied in keySet order, so with keys "A" and "AB" the text "$AB" may become
        // the value of A followed by "B".
        if (!this.properties.isEmpty()) {
          for (final Object key : this.properties.keySet()) {
            String stringKey = key.toString();
            String token = "$" + stringKey;
            String value = this.properties.getProperty(stringKey);
            int index = 0;
            // The search goes on after each inserted value, so a value holding the token is kept.
            while ((index = line.indexOf(token, index)) >= 0) {
              line = line.substring(0, index)
                + value
                + line.substring(index + token.length());
              index += value.length();
            }
          }
        }

        PlaybackLineSender.send(line);
      }
    } catch (final Exception e) {
      // Any error, including a missing file, ends playback and is only logged.
      AppUtil.logError("Error during playback", e);
    }
  }
}
