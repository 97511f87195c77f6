/*
 * Callback that UpdateRouter calls with each live bar it sends.
 */
package solleza.update;

import solleza.data.BarData;

public interface BarUpdateListener {
	void onBarUpdate(BarData bar);
}
