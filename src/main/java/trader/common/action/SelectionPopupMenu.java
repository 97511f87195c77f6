package trader.common.action;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import pelbetec.selection.ContextChange;
import pelbetec.selection.SelectionContext;

/**
 * A popup on a selection. Once completeMenu has run, each showing tells the subclass the context,
 * the current selection and the show, then activates it after it is on screen.
 */
public abstract class SelectionPopupMenu extends JPopupMenu implements PopupMenuListener {
	private final SelectionContext selection;

	protected SelectionPopupMenu(SelectionContext selection) {
		this.selection = selection;
	}

	public SelectionContext getSelectionContext() {
		return selection;
	}

	protected void completeMenu() {
		addPopupMenuListener(this);
	}

	public abstract void onSelectionChanged(Object newSelection);

	public abstract void onShow();

	public abstract void onActivate();

	protected void onContextChanged(ContextChange change) {
	}

	public void destroy() {
		removePopupMenuListener(this);
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		onContextChanged(new ContextChange(selection.getContext()));
		onSelectionChanged(selection.getSelection());
		onShow();
		SwingUtilities.invokeLater(this::onActivate);
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
