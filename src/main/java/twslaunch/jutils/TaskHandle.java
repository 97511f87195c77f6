package twslaunch.jutils;

/** The thread a background task runs on; start() runs it. */
public class TaskHandle extends Thread {
    private final BackgroundTask task;

    public TaskHandle(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run(this);
    }
}
