package trader.action;

/** A window whose action menus run through its handler. */
public interface ActionTarget {
	ActionHandler getActionHandler();
}
