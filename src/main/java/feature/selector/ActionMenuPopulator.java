package feature.selector;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.MenuElement;

import trader.common.tag.MenuTag;

/**
 * Collects action keys with their categories, then puts them all on one holder in apply. With a
 * callback the holder is finished (attached and refreshed), without one only attached.
 */
public class ActionMenuPopulator
{
	private final MenuPopulator populator;
	private final MenuCallback callback;
	private final Map<String, MenuColumnInfo> binds = new LinkedHashMap<>();

	public ActionMenuPopulator(MenuPopulator populator, MenuCallback callback) {
		this.populator = populator;
		this.callback = callback;
	}

	public void bind(Action action, MenuColumnInfo info) {
		binds.put((String) action.getValue(Action.NAME), info);
	}

	/** The tag belongs to the holder given to apply. */
	public void bindTag(Object holder, MenuTag tag, MenuColumnInfo info) {
		binds.put(tag.getKey(), info);
	}

	public void apply(MenuElement holder) {
		binds.forEach((key, info) -> MenuPopulator.getMenuBuilder(populator).putElementEntry(holder, key, key, info));
		if (callback != null) {
			populator.finishElement(holder, callback);
		} else {
			MenuPopulator.getMenuBuilder(populator).attach(holder);
		}
	}
}
