/*
 * Tool action keyed Paste; its factory builds menu items.
 */
package pelbetec;

public class PageEditPaste extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(PageEditPaste::new);

	public PageEditPaste() {
		super("Paste");
	}
}
