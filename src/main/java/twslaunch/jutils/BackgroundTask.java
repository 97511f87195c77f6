package twslaunch.jutils;

/** Work run off the event dispatch thread by a TaskHandle. */
public interface BackgroundTask {
    void run(TaskHandle handle);
}
