/*
 * Runs the task once on the Swing event thread after millis.
 */
package twslaunch.jutils.thread;

public class Delay {
    public static void runLater(int millis, Runnable task) { DelayedTask.schedule(millis, task); }
}
