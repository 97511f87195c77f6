/*
 * Runnable that fires a full data-changed event on the owning table.
 */
package jtable.row;

class ExpandNotifier implements Runnable {
	private final BaseRowTable owner;

	ExpandNotifier(BaseRowTable owner) {
		this.owner = owner;
	}

	public void run() {
		owner.fireTableDataChanged();
	}
}
