package pelbetec.selection;

/** The selected items of a view in its context, with all its items. */
public class Selection {
	private final SelectionItem[] items;
	private final Context context;
	private final SelectionItem[] all;

	public Selection(SelectionItem[] items, Context context, SelectionItem[] all) {
		this.items = items;
		this.context = context;
		this.all = all;
	}

	public SelectionItem[] getItems() {
		return items;
	}

	public SelectionItem[] getAllItems() {
		return all;
	}

	public Context getContext() {
		return context;
	}
}
