package twslaunch.jutils;

/** Lines of a dump. */
public class LineList extends java.util.ArrayList<String> {
}
