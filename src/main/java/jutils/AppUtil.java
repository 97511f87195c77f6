/*
 * Static helpers grouped by kind: logging through one logger named app, event-thread scheduling
 * via SwingUtilities, null-tolerant text helpers, price and size validity checks, and JOptionPane
 * dialogs. Many names are aliases: log, logMessage and reportMessage log at INFO; logWarning and
 * warning at WARNING; logError, reportError and reportProblem at SEVERE. invokeLater, runLater and
 * execute all queue on the event thread, while run executes inline when already on it.
 */
package jutils;

import java.awt.Component;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ji18n.Language;

/** Logging, reporting, text and event-thread helpers shared by the whole program. */
public final class AppUtil {
    /**
     * Every message goes to this single logger, so its configured level and handlers decide what
     * is shown.
     */
    private static final Logger LOG = Logger.getLogger("app");
    /**
     * Shared monitor handed out by getLock; nothing in this class synchronizes on it.
     */
    private static final Object LOCK = new Object();

    public static Object getLock() { return LOCK; }
    public static boolean isDebug() { return false; }

    public static void log(String s) { LOG.info(s); }
    public static void logMessage(String s) { LOG.info(s); }
    public static void reportMessage(String s) { LOG.info(s); }
    public static void logWarning(String s) { LOG.warning(s); }
    public static void warning(String s) { LOG.warning(s); }
    public static void logError(String s) { LOG.severe(s); }
    public static void reportError(String s) { LOG.severe(s); }
    public static void reportProblem(String s) { LOG.severe(s); }
    /**
     * The throwable is attached to the record, so its stack trace is kept.
     */
    public static void logError(String s, Throwable t) { LOG.log(Level.SEVERE, s, t); }
    /**
     * The throwable's toString becomes the message; String.valueOf turns a null into the text
     * null.
     */
    public static void logError(Throwable t) { logError(String.valueOf(t), t); }
    public static void logException(Throwable t) { logError(t); }
    public static void reportError(Throwable t) { logError(t); }
    /** Reports a problem when the condition does not hold. */
    public static void check(boolean ok) { if (!ok) reportProblem("check failed"); }

    /**
     * These always queue, even on the event thread, so the runnable runs after the events already
     * waiting.
     */
    public static void invokeLater(Runnable r) { SwingUtilities.invokeLater(r); }
    public static void runLater(Runnable r) { SwingUtilities.invokeLater(r); }
    public static void execute(Runnable r) { SwingUtilities.invokeLater(r); }
    /** Runs now on the event thread, else queues it there. */
    public static void run(Runnable r) {
        // Inline on the event thread the runnable finishes before run returns; from any other
        // thread it is queued instead.
        if (SwingUtilities.isEventDispatchThread()) r.run(); else SwingUtilities.invokeLater(r);
    }

    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
    public static boolean isNotEmpty(String s) { return !isEmpty(s); }
    /**
     * Unlike isNotEmpty, whitespace-only text counts as empty here: a string of spaces gives
     * false.
     */
    public static boolean hasText(String s) { return s != null && !s.isBlank(); }
    public static String trim(String s) { return s == null ? null : s.trim(); }
    public static String nullToEmpty(String s) { return s == null ? "" : s; }
    public static String toText(Object o) { return o == null ? "" : o.toString(); }
    /**
     * The separator is quoted, so it matches literally rather than as a regex: splitting a.b on a
     * dot gives a and b. A null text throws.
     */
    public static String[] split(String s, String sep) { return s.split(Pattern.quote(sep)); }
    /**
     * Case-insensitive; two nulls count as equal, one null does not.
     */
    public static boolean sameText(String a, String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean isEqual(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }
    /**
     * MessageFormat fills placeholder {0} from args[0], {1} from args[1] and so on.
     */
    public static String format(String pattern, String[] args) { return MessageFormat.format(pattern, (Object[]) args); }
    /**
     * Swing renders text starting with html tags as HTML, so each newline becomes a line break; a
     * null text throws.
     */
    public static String formatTooltip(String s) { return "<html>" + s.replace("\n", "<br>") + "</html>"; }

    /** Unset prices and sizes are Double.MAX_VALUE (or NaN); sizes are also never negative. */
    public static boolean isValidPrice(double p) { return p != Double.MAX_VALUE && p != -Double.MAX_VALUE && !Double.isNaN(p); }
    /**
     * Valid sizes lie in 0 inclusive up to Integer.MAX_VALUE exclusive; NaN fails because every
     * comparison with it is false, and Double.MAX_VALUE fails the upper bound.
     */
    public static boolean isValidSize(double s) { return s >= 0 && s < Integer.MAX_VALUE; }

    public static void showMessage(Component parent, String s) { JOptionPane.showMessageDialog(parent, s); }
    public static void showError(Component parent, String s) {
        JOptionPane.showMessageDialog(parent, s, Language.get("Error"), JOptionPane.ERROR_MESSAGE);
    }
    public static boolean confirm(Component parent, String s) {
        // Only Yes gives true; No or closing the dialog gives false.
        return JOptionPane.showConfirmDialog(parent, s, "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }
    /**
     * A null reference component centres the window on the screen.
     */
    public static void centerWindow(Window w) { w.setLocationRelativeTo(null); }
}
