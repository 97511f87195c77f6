// Serves the stand-ins: reads their data files (stubs/data), as the servers they stand in for keep their data.
package jclient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataFile {
    /** The lines of data/NAME less blank lines and # comments. */
    public static List<String> lines(String name) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                DataFile.class.getResourceAsStream("/data/" + name), StandardCharsets.UTF_8))) {
            return r.lines().filter(l -> !l.isBlank() && !l.startsWith("#")).toList();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** The value of the line "key=value" of data/NAME; null when the key is not listed. */
    public static String value(String name, String key) {
        return lines(name).stream().filter(l -> l.startsWith(key + "=")).map(l -> l.substring(key.length() + 1)).findFirst().orElse(null);
    }

    /** The ticks of ticks.csv by conid: rows of time (s), bid, bidSize, ask, askSize, last, lastSize. */
    public static Map<Integer, List<double[]>> ticks() {
        Map<Integer, List<double[]>> ticks = new HashMap<>();
        for (String line : lines("ticks.csv")) {
            String[] f = line.split(",");
            double[] row = new double[7];
            for (int i = 0; i < 7; i++) row[i] = Double.parseDouble(f[i + 1]);
            ticks.computeIfAbsent(Integer.parseInt(f[0]), k -> new ArrayList<>()).add(row);
        }
        return ticks;
    }
}
