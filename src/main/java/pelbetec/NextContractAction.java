package pelbetec;

/**
 * Moves a row to the next or the previous contract of its series.
 */
public class NextContractAction extends ToolAction {
	public static final HotkeyAction[] ACTIONS = { new NextContractAction("Next_Contract"), new NextContractAction("Previous_Contract") };

	private NextContractAction(String key) {
		super(key);
	}
}
