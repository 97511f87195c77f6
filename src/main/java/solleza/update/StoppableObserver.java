/*
 * Start and stop hooks for observers of live updates.
 */
package solleza.update;

public interface StoppableObserver {
	void start();

	void stop();
}
