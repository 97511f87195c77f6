/*
 * Tool action keyed Adjust_Combo_Factor; its factory builds fresh menu-item instances.
 */
package pelbetec;

public class AdjustComboFactorAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(AdjustComboFactorAction::new);

	public AdjustComboFactorAction() {
		super("Adjust_Combo_Factor");
	}
}
