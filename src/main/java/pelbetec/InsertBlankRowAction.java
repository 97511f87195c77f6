/*
 * Tool action keyed Insert_Blank_Row; its factory builds fresh menu items.
 */
package pelbetec;

public class InsertBlankRowAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(InsertBlankRowAction::new);

	public InsertBlankRowAction() {
		super("Insert_Blank_Row");
	}
}
