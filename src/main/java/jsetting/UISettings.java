package jsetting;

/** The window settings part of Settings. */
public class UISettings {
    private final Settings settings;

    UISettings(Settings settings) { this.settings = settings; }

    public String getTitleName() { return settings.get("titleName"); }
}
