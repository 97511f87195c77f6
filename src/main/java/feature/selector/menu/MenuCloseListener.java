/*
 * MenuBuilder.attach creates one of these for each attached popup. Each time the popup closes, it
 * republishes that popup's entry keys, so entries added while it was open reach the TAGS property.
 */
package feature.selector.menu;

import javax.swing.MenuElement;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Refreshes an attached popup's tags each time it closes.
 */
public class MenuCloseListener implements PopupMenuListener
{
	private final MenuBuilder builder;
	private final MenuElement element;

	MenuCloseListener(MenuBuilder builder, MenuElement element) {
		this.builder = builder;
		this.element = element;
	}

	/**
	 * Only the closing event matters here; the other two callbacks are left empty.
	 */
	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		builder.refresh(element);
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
