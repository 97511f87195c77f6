package feature.selector;

import java.util.HashMap;
import java.util.Map;

import trader.common.tag.MenuTag;

/**
 * One menu category (a MenuFlags constant) and its tag. Each is known by its tag's key.
 */
public class MenuColumnInfo
{
	static final Map<String, MenuColumnInfo> BY_KEY = new HashMap<>();

	private final MenuTag tag;

	MenuColumnInfo(String key) {
		tag = new MenuTag(key);
		BY_KEY.put(key, this);
	}

	public MenuTag getTag() {
		return tag;
	}
}
