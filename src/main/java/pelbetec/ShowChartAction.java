package pelbetec;

public class ShowChartAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowChartAction::new);

	public ShowChartAction() {
		super("Chart");
	}
}
