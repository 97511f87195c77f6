package twslaunch.jutils.thread;

import javax.swing.Timer;

/** Runs a task once on the event thread after a delay; start, restart and cancel as a Swing timer. */
@SuppressWarnings("serial")
public class DelayedTask extends Timer {
    DelayedTask(int millis, Runnable task) {
        super(millis, e -> task.run());
        setRepeats(false);
    }

    public static DelayedTask create(int millis, Runnable task) { return new DelayedTask(millis, task); }

    public static DelayedTask schedule(int millis, Runnable task) {
        DelayedTask t = create(millis, task);
        t.start();
        return t;
    }

    public void cancel() { stop(); }
}
