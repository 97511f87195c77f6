/*
 * Notified when bars have loaded; the callback carries no data itself.
 */
package solleza;

public interface BarListener {
	void onBarsLoaded();
}
