package trader.common;

import trader.common.tag.MenuTag;

/** Names a kind of window and its settings. */
public class WindowTag extends MenuTag {
	public WindowTag(String key) {
		super(key);
	}
}
