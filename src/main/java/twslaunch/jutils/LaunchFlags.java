package twslaunch.jutils;

public class LaunchFlags {
    /** Left false: the normal path. */
    public static boolean flag;
}
