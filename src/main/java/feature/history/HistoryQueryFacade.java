/*
 * Runs history queries for a list of symbols and writes every reply into one output file. The Send
 * button calls send on the event thread, which checks the entries and starts a worker running
 * runQueries. For each symbol the worker sends a details request, whose callback stores the
 * security type and shows the description, and then a history request whose compressed reply
 * streams into the shared file. The worker and the callbacks share the error and secType fields,
 * and any error text ends the loop.
 */
package feature.history;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.LocalTime;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import feature.marketdata.client.RequestSender;
import feature.marketdata.client.TextFormatter;
import feature.mt.client.rss.DetailsCallback;
import feature.mt.client.rss.HistoryCallback;
import feature.mt.shared.reuters.DetailsParams;
import feature.mt.shared.reuters.DetailsResult;
import feature.mt.shared.reuters.TopParams;
import feature.mt.shared.reuters.TopResult;
import jutils.AppUtil;
import solleza.xml.Query;
import trader.common.ValidationException;
import ji18n.Language;

/**
 * The history query tool: one history query per symbol to the request server, the replies written to the
 * output file in the output zone. Each symbol's details come first and give its type and description.
 */
public class HistoryQueryFacade extends JDialog implements DetailsCallback {
    /**
     * Static, so every dialog reads and writes the same content object.
     */
    static final HistoryQueryContent CONTENT = new HistoryQueryContent();
    private final InetSocketAddress server;
    final JTextField symbols = new JTextField("ACME", 16);
    /** Session time; the session opens at 09:30. */
    final JTextField start = new JTextField("09:30", 5);
    /**
     * Each item is a count and a unit, and send keeps the number before the space: "3600 S" gives
     * 3600 seconds.
     */
    private final JComboBox<String> duration = new JComboBox<>(new String[] {"1800 S", "3600 S", "23400 S"});
    /**
     * The first item, ticks, becomes bar 0; the others give their seconds, so "300 S" gives 300.
     */
    private final JComboBox<String> bars = new JComboBox<>(new String[] {"ticks", "60 S", "300 S"});
    private final JLabel description = new JLabel(" ");
    private final OutputSettingsPanel output = new OutputSettingsPanel(this);
    private final QueryProgressPanel progress = new QueryProgressPanel();
    private String secType;
    /**
     * Stays null while all goes well; text from a callback or an exception ends the query loop and
     * becomes the status.
     */
    private String error;

    public HistoryQueryFacade(Window owner, InetSocketAddress server) {
        super(owner, Language.get("History_query"));
        this.server = server;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        description.setFont(TextFormatter.toMonospaced(description.getFont()));
        JPanel query = new JPanel();
        query.add(new JLabel(Language.get("Symbols")));
        query.add(symbols);
        query.add(new JLabel(Language.get("Start")));
        query.add(start);
        query.add(duration);
        query.add(bars);
        JButton send = new JButton(Language.get("Send"));
        send.addActionListener(e -> send());
        query.add(send);
        Box box = Box.createVerticalBox();
        box.add(query);
        box.add(description);
        box.add(output);
        box.add(progress);
        setContentPane(box);
        pack();
    }

    HistoryQueryFacade getModel() {
        return this;
    }

    HistoryQueryContent getContent() {
        return CONTENT;
    }

    /** Validates the entries and starts the queries; null when an entry does not validate. */
    Thread send() {
        try {
            // Any ValidationException thrown before the thread starts lands in the catch below,
            // which shows its message and focuses the entry it names.
            File file = output.getOutputFile();
            String zone = output.getOutputTimeZone().getID();
            int from;
            try {
                // Seconds from the 09:30 session open, which is 34200 seconds into the day:
                // "10:00" gives 36000 - 34200 = 1800, and a time before 09:30 gives a negative
                // offset. Text that LocalTime cannot parse becomes a ValidationException on the
                // start field.
                from = LocalTime.parse(start.getText()).toSecondOfDay() - 34200;
            } catch (RuntimeException e) {
                throw new ValidationException("Enter the start as HH:mm", start);
            }
            // Splits on runs of spaces and commas, so "ACME, XYZ  QQQ" gives three names, and
            // empty text gives one empty name.
            String[] names = symbols.getText().trim().split("[ ,]+");
            int seconds = Integer.parseInt(((String) duration.getSelectedItem()).split(" ")[0]);
            int bar = bars.getSelectedIndex() == 0 ? 0 : Integer.parseInt(((String) bars.getSelectedItem()).split(" ")[0]);
            progress.showProgress(names.length);
            Thread worker = new Thread(() -> runQueries(file, zone, names, from, seconds, bar));
            worker.start();
            return worker;
        } catch (ValidationException e) {
            progress.showStatus(e.getMessage());
            e.getComponent().requestFocusInWindow();
            return null;
        }
    }

    private void runQueries(File file, String zone, String[] names, int from, int seconds, int bar) {
        // Cleared first, so an error left over from an earlier run does not stop this one at once.
        error = null;
        // One stream serves all the symbols; it is opened before the first request and closed by
        // the try after the loop or on an exception.
        try (OutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < names.length && error == null; i++) {
                // Each request gets a new socket from connect, and this dialog is the callback, so
                // its onResult and onError fill in secType and error.
                RequestSender.sendDetails(connect(), new DetailsParams(names[i]), this);
                if (error != null) break;
                Query query = new Query(names[i], secType, seconds + " S");
                // Counts the symbols still to go, the current one included: with three names, the
                // first query shows 3.
                int backlog = names.length - i;
                AppUtil.invokeLater(() -> progress.updateProgress(query, backlog));
                TopParams params = new TopParams(names[i]);
                // The end is the start plus the duration, so a 10:00 start with "1800 S" asks for
                // 1800..3600.
                params.setPeriod(from, from + seconds);
                params.setBarSeconds(bar);
                params.setTimeZone(zone);
                params.setCompressed(true);
                // The reply streams into the shared output and is marked compressed to match
                // setCompressed(true); its errors reach this dialog's onError.
                RequestSender.sendHistory(connect(), params, new HistoryCallback(out, true) {
                    public void onError(String text) { HistoryQueryFacade.this.onError(text); }
                    public void onResult(TopResult result) {}
                });
            }
        } catch (Exception e) {
            error = e.toString();
        }
        String status = error != null ? error : names.length + " queries written to " + file;
        AppUtil.invokeLater(() -> progress.showStatus(status));
    }

    private Socket connect() throws Exception {
        Socket socket = new Socket();
        socket.connect(server);
        return socket;
    }

    public void onError(String text) {
        error = text;
    }

    /** The description is server text and may carry escapes. */
    public void onResult(DetailsResult result) {
        secType = result.getSecType();
        // decodeHtmlText turns the escapes into characters, and the "<html>" prefix makes the
        // JLabel render the text as HTML.
        String text = TextFormatter.decodeHtmlText(result.getDescription()).getText();
        AppUtil.invokeLater(() -> description.setText("<html>" + text));
    }
}
