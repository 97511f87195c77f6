/*
 * Loads settings.properties from the classpath when constructed and answers lookups from it;
 * setters change only the in-memory copy. The UI, upgrade-history and display settings objects are
 * created once per instance and handed out as shared objects. Field initializers run before the
 * constructor body, so these helpers are built before the file is loaded.
 */
package jsetting;

import java.io.InputStream;
import java.util.Properties;

/** The user's settings, read from settings.properties; changes are kept in memory. */
public class Settings {
    private final Properties props = new Properties();
    private final UISettings uiSettings = new UISettings(this);

    public Settings() {
        // If the resource is missing, load fails; the error is caught and logged, and every key
        // then reads as empty.
        try (InputStream in = Settings.class.getResourceAsStream("settings.properties")) {
            props.load(in);
        } catch (Exception e) {
            jutils.AppUtil.logError(e);
        }
    }

    /** The directory the program writes its files to. */
    public static String getDirectory() { return System.getProperty("user.dir"); }

    /**
     * A missing key reads as "", which is() parses as false; parseBoolean ignores case, so "TRUE"
     * also counts as true.
     */
    public String get(String key) { return props.getProperty(key, ""); }
    public boolean is(String key) { return Boolean.parseBoolean(get(key)); }
    public void set(String key, String value) { props.setProperty(key, value); }

    public UISettings getUISettings() { return uiSettings; }
    private final UpgradeHistory upgradeHistory = new UpgradeHistory();
    public UpgradeHistory getUpgradeHistory() { return upgradeHistory; }
    public boolean isOsWindowBar() { return is("osWindowBar"); }
    /**
     * Stores "true" or "false", the form that is() reads back.
     */
    public void setOsWindowBar(boolean on) { props.setProperty("osWindowBar", String.valueOf(on)); }
    /** Whether orders may be placed from charts. */
    public boolean isEnabled() { return is("ordersEnabled"); }
    public boolean isHighDpi() { return is("highDpi"); }
    public boolean isStatePublishingEnabled() { return is("statePublishing"); }

    private final DisplaySettings displaySettings = new DisplaySettings(this);
    public DisplaySettings getDisplaySettings() { return displaySettings; }
    /**
     * Both getters return the same object.
     */
    public DisplaySettings getRatingsSettings() { return displaySettings; }
}
