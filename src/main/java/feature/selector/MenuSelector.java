package feature.selector;

import java.util.ArrayList;
import java.util.List;

import jutils.AppUtil;

/**
 * The callback of one menu owner: runs each refresh later on the event thread and, on destroy,
 * releases every element it refreshed so that it can be populated again.
 */
public class MenuSelector implements MenuCallback
{
	private final List<MenuRefreshTask> tasks = new ArrayList<>();

	@Override
	public void schedule(MenuRefreshTask task) {
		tasks.add(task);
		AppUtil.runLater(task);
	}

	public void destroy() {
		for (MenuRefreshTask task : tasks) {
			MenuPopulator.releaseTracked(task.populator, task.element);
		}
		tasks.clear();
	}
}
