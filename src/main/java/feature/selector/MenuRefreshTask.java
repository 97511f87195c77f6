package feature.selector;

import javax.swing.MenuElement;

/**
 * Refreshes one populated element through its populator's builder, then runs the follow-up if any.
 */
public class MenuRefreshTask implements Runnable
{
	final MenuPopulator populator;
	final MenuElement element;
	private final Runnable then;

	public MenuRefreshTask(MenuPopulator populator, MenuElement element, Runnable then) {
		this.populator = populator;
		this.element = element;
		this.then = then;
	}

	@Override
	public void run() {
		MenuPopulator.getMenuBuilder(populator).refresh(element);
		if (then != null) {
			then.run();
		}
	}
}
