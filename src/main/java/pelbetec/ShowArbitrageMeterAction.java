/*
 * Popup action whose name comes from the menu tag's key, so the tag and the action use one key;
 * its inherited open only logs.
 */
package pelbetec;

import trader.common.tag.MenuTag;

public class ShowArbitrageMeterAction extends ToolAction {
	public static final MenuTag MENU_TAG = new MenuTag("Arbitrage_Meter");
	public static final ActionFactory FACTORY = new ActionFactory(ShowArbitrageMeterAction::new);

	public ShowArbitrageMeterAction() {
		super(MENU_TAG.getKey());
	}
}
