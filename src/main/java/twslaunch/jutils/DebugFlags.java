package twslaunch.jutils;

public class DebugFlags {
    /** Left false: the normal path. */
    public static boolean enabled;
}
