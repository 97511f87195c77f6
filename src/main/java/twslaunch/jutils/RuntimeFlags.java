package twslaunch.jutils;

/** Switches read by the program and left off. */
public class RuntimeFlags {
    public static boolean flag, toggled, toggle;
}
