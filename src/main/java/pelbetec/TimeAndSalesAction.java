package pelbetec;

public class TimeAndSalesAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(TimeAndSalesAction::new);

	public TimeAndSalesAction() {
		super("Time_and_Sales");
	}
}
