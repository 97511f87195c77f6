package twslaunch.jutils;

/** A switch read by the program and left off. */
public class SharedFlags {
    public static boolean flag;
}
