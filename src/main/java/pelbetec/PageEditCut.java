/*
 * Tool action keyed Cut; its factory builds menu items.
 */
package pelbetec;

public class PageEditCut extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(PageEditCut::new);

	public PageEditCut() {
		super("Cut");
	}
}
