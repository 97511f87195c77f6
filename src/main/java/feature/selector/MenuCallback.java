package feature.selector;

/**
 * Takes the refresh of a populated element and runs it when it sees fit.
 */
public interface MenuCallback
{
	void schedule(MenuRefreshTask task);
}
