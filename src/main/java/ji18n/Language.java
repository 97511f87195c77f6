/*
 * Loads language.properties once, when the class is first used, and answers every lookup from it.
 * A key without text returns itself with underscores turned to spaces.
 */
package ji18n;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

/** Texts by key from language.properties; a key without text shows its words ("Minimize_group" gives "Minimize group"). */
public final class Language {
    private static final Properties TEXTS = new Properties();

    static {
        // A missing resource makes load fail; the error is logged and every lookup then uses the
        // fallback.
        try (InputStream in = Language.class.getResourceAsStream("language.properties")) {
            TEXTS.load(in);
        } catch (Exception e) {
            jutils.AppUtil.logError(e);
        }
    }

    public static String get(String key) { return TEXTS.getProperty(key, key.replace('_', ' ')); }
    public static String getString(String key) { return get(key); }
    public static String getText(String key) { return get(key); }
    /**
     * MessageFormat fills the placeholders {0}, {1}, … with args in order.
     */
    public static String format(String key, String[] args) { return MessageFormat.format(get(key), (Object[]) args); }
}
