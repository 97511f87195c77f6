package pelbetec.selection;

/** Gives the selected contracts of a view. */
public interface SelectionProvider {
	SelectionItem[] getSelectedItems();

	Selection getSelection();
}
