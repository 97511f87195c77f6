// Stands in for the fundamentals server: answers each request for a contract with fundamentals (a
// stock) from the company's file data/fundamentals/SYMBOL.txt (lines KIND|section|label|value; KIND is
// RATIOS, a report type, or REPORT with one line of text), after a short delay, on the event thread.
package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.List;

import feature.company.fundamentals.types.ReportType;
import feature.company.ratios.RatiosCallback;
import feature.company.ratios.RatiosData;
import jclient.ContractDetails;
import jclient.ContractId;
import jclient.DataFile;
import twslaunch.jutils.thread.DelayedTask;

public class FundamentalsServer {
    public static void requestRatios(ContractDetails cd, RatiosCallback cb) {
        DelayedTask.schedule(300, () -> {
            RatiosData data = new RatiosData();
            for (String[] f : lines(cd, "RATIOS")) data.put(f[2], f[3]);
            if (data.isEmpty()) cb.onMessage(cd, "No ratios for " + cd.getSymbol());
            else cb.onRatios(cd, data);
        });
    }

    public static void request(ContractDetails cd, ReportType type, FundamentalsListener l) {
        DelayedTask.schedule(300, () -> {
            ContractId id = new ContractId(cd.getConid());
            StringBuilder text = new StringBuilder();
            FundamentalsData data = new FundamentalsData();
            for (String[] f : lines(cd, type.name())) {
                if (type == ReportType.REPORT) text.append(f[3]).append('\n');
                else data.merge(f[1], f[2] + ": " + f[3] + "\n", String::concat);
            }
            if (type == ReportType.REPORT) l.onText(id, type, text.toString());
            else l.onData(id, type, data);
        });
    }

    /** The lines of the kind in the company's file, split in four fields; none without fundamentals or a file. */
    private static List<String[]> lines(ContractDetails cd, String kind) {
        List<String[]> result = new ArrayList<>();
        String name = "fundamentals/" + cd.getSymbol() + ".txt";
        if (!cd.hasFundamentals() || FundamentalsServer.class.getResource("/data/" + name) == null) return result;
        for (String line : DataFile.lines(name)) {
            String[] f = line.split("\\|", 4);
            if (f.length == 4 && f[0].equals(kind)) result.add(f);
        }
        return result;
    }
}
