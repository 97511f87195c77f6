// Stands in for the market-data request server: one properties request per connection, read to the end of
// the stream; top, details, statistics and cadjust come back as a zipped properties file, history as the
// contract's ticks or bars (zipped when asked), computed from data/contracts.txt and data/ticks.csv.
package feature.mt.server;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jclient.ContractDetailsServer;
import jclient.DataFile;
import jsetting.Settings;

public class RequestServer implements Runnable {
    /** The ticks' times count in seconds from 09:30 New York time today. */
    private static final Instant SESSION_START = LocalDate.now(ZoneId.of("America/New_York"))
        .atTime(LocalTime.of(9, 30)).atZone(ZoneId.of("America/New_York")).toInstant();
    private final ServerSocket server;
    private final ContractDetailsServer contracts = new ContractDetailsServer();
    /** Lines of ticks.csv: conid, time, bid, bidSize, ask, askSize, last, lastSize. */
    private final List<String[]> ticks = new ArrayList<>();

    public RequestServer(int port) throws IOException {
        server = new ServerSocket(port);
        for (String line : DataFile.lines("ticks.csv")) ticks.add(line.split(","));
    }

    public static void main(String[] args) throws IOException {
        new RequestServer(Integer.parseInt(new Settings().get("requestPort"))).run();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void run() {
        while (true) {
            try (Socket socket = server.accept()) {
                Properties request = new Properties();
                request.load(socket.getInputStream());
                answer(request, socket.getOutputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void answer(Properties request, OutputStream out) throws IOException {
        String cmd = request.getProperty("cmd");
        Map<String, String> contract = contracts.request("symbol", request.getProperty("symbol", ""));
        Properties reply = new Properties();
        if (contract == null) {
            reply.setProperty("error_code", "Unknown contract " + request.getProperty("symbol"));
            writeZipped(reply, out);
            return;
        }
        List<String[]> own = new ArrayList<>();
        for (String[] t : ticks) {
            int time = Integer.parseInt(t[1]);
            if (t[0].equals(contract.get("conid")) && time >= Integer.parseInt(request.getProperty("start", "0"))
                    && time < Integer.parseInt(request.getProperty("end", "86400"))) {
                own.add(t);
            }
        }
        if (own.isEmpty() && ("top".equals(cmd) || "statistics".equals(cmd))) {
            reply.setProperty("error_code", "No data for " + request.getProperty("symbol"));
            cmd = "";
        }
        switch (String.valueOf(cmd)) {
        case "":
            break;
        case "history":
            streamHistory(request, contract.get("symbol"), own, out);
            return;
        case "top":
            String[] last = own.get(own.size() - 1);
            reply.setProperty("bid", last[2]);
            reply.setProperty("ask", last[4]);
            reply.setProperty("last", last[6]);
            break;
        case "details":
            contract.forEach(reply::setProperty);
            reply.setProperty("description", escape(contract.get("description")));
            break;
        case "statistics":
            double high = -Double.MAX_VALUE, low = Double.MAX_VALUE, sum = 0, volume = 0;
            for (String[] t : own) {
                double price = Double.parseDouble(t[6]), size = Double.parseDouble(t[7]);
                high = Math.max(high, price);
                low = Math.min(low, price);
                sum += price * size;
                volume += size;
            }
            reply.setProperty("high", String.valueOf(high));
            reply.setProperty("low", String.valueOf(low));
            reply.setProperty("average", String.valueOf(sum / volume));
            break;
        case "cadjust":
            // A contract's "adjustment" field, if any, is the factor of its corporate actions; none means 1.
            reply.setProperty("factor", contract.getOrDefault("adjustment", "1"));
            break;
        default:
            reply.setProperty("error_code", "Unknown command " + cmd);
        }
        writeZipped(reply, out);
    }

    /** Ticks as CSV lines, or bars (open, high, low, close, volume of the last prices) of "bar" seconds. */
    private static void streamHistory(Properties request, String symbol, List<String[]> own, OutputStream out) throws IOException {
        boolean zipped = Boolean.parseBoolean(request.getProperty("compressed"));
        ZipOutputStream zip = zipped ? new ZipOutputStream(out) : null;
        if (zipped) zip.putNextEntry(new ZipEntry("history.csv"));
        PrintStream print = new PrintStream(zipped ? zip : out, false, StandardCharsets.UTF_8);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss")
            .withZone(TimeZone.getTimeZone(request.getProperty("tz", "GMT")).toZoneId());
        int bar = Integer.parseInt(request.getProperty("bar", "0"));
        for (int i = 0; i < own.size();) {
            String[] t = own.get(i);
            int time = Integer.parseInt(t[1]);
            String when = symbol + "," + format.format(SESSION_START.plusSeconds(bar == 0 ? time : time - time % bar));
            if (bar == 0) {
                print.println(when + "," + String.join(",", List.of(t).subList(2, 8)));
                i++;
                continue;
            }
            double open = Double.parseDouble(t[6]), high = open, low = open, close = open;
            long volume = 0;
            for (; i < own.size() && Integer.parseInt(own.get(i)[1]) / bar == time / bar; i++) {
                close = Double.parseDouble(own.get(i)[6]);
                high = Math.max(high, close);
                low = Math.min(low, close);
                volume += Long.parseLong(own.get(i)[7]);
            }
            print.println(when + "," + open + "," + high + "," + low + "," + close + "," + volume);
        }
        print.flush();
        if (zipped) zip.finish();
    }

    /** Server text: each byte of a character past ASCII is sent as "&#xHH;" of its UTF-8 encoding. */
    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            if (b >= 0) sb.append((char) b);
            else sb.append(String.format("&#x%02X;", b & 0xFF));
        }
        return sb.toString();
    }

    private static void writeZipped(Properties reply, OutputStream out) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("reply.properties"));
        reply.store(zip, null);
        zip.finish();
    }
}
