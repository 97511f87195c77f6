package jutils;

/** The state of the system the program runs on; enabled for remote sessions, where tooltips show on their own. */
public class SystemInfo {
    public static final SystemInfo state = new SystemInfo();
    private boolean enabled;

    public boolean isEnabled() { return enabled; }
}
