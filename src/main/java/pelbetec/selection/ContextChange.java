package pelbetec.selection;

/**
 * Tells a selection menu the context it is shown in.
 */
public class ContextChange {
	public final Context context;

	public ContextChange(Context context) {
		this.context = context;
	}
}
