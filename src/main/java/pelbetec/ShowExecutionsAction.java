package pelbetec;

/**
 * The executions of the current contract (true) or of the account.
 */
public class ShowExecutionsAction extends ToolAction {
	public ShowExecutionsAction(boolean forContract) {
		super(forContract ? "Contract_Executions" : "Executions");
	}
}
