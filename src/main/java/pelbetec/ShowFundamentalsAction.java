package pelbetec;

public class ShowFundamentalsAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowFundamentalsAction::new);

	public ShowFundamentalsAction() {
		super("Fundamentals");
	}
}
