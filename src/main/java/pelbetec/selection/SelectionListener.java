/*
 * Callback that receives the new Selection when a view's selection changes.
 */
package pelbetec.selection;

public interface SelectionListener {
	void selectionChanged(Selection selection);
}
