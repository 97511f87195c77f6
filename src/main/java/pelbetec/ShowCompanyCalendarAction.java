package pelbetec;

public class ShowCompanyCalendarAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ShowCompanyCalendarAction::new);

	public ShowCompanyCalendarAction() {
		super("Company_Calendar");
	}
}
