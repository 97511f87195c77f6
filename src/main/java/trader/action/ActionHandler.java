package trader.action;

/** Runs the chosen item of an action menu. */
public interface ActionHandler {
	void executeAction() throws ActionException;
}
