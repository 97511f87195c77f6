/*
 * Tool action keyed Enter_DMM_Guideline; its factory builds fresh menu items.
 */
package pelbetec;

public class EnterDMMGuidelineAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(EnterDMMGuidelineAction::new);

	public EnterDMMGuidelineAction() {
		super("Enter_DMM_Guideline");
	}
}
