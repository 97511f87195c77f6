/*
 * Shared window tags, each built from a text key.
 */
package trader.common;

public final class WindowTags {
	public static final WindowTag TIME_SALES = new WindowTag("Time_sales");
	public static final WindowTag DEFAULT_MENU_ITEM = new WindowTag("Default");
}
