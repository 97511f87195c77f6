package pelbetec.selection;

/** A view's selection in its context, with all its items; the selected items are not kept, as nothing reads them. */
public class Selection {
	private final Context context;
	private final SelectionItem[] all;

	public Selection(SelectionItem[] items, Context context, SelectionItem[] all) {
		this.context = context;
		this.all = all;
	}

	public SelectionItem[] getAllItems() {
		return all;
	}

	public Context getContext() {
		return context;
	}
}
