/*
 * Does the same as Delay.runLater: a one-shot DelayedTask on the event thread.
 */
package twslaunch.jutils.thread;

public class DelayedExecutor {
    public static void schedule(int millis, Runnable task) { DelayedTask.schedule(millis, task); }
}
