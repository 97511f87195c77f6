package pelbetec.selection;

/**
 * A window whose selections live in its own context.
 */
public interface SelectionProviderSource {
	Context getContext();
}
