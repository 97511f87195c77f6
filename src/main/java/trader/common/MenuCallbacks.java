/*
 * Declares the chart menus' callback constants. A static initializer then gives each constant an
 * id made from its field name.
 */
package trader.common;

import java.lang.reflect.Field;

/** The icon and button ids of the chart menus; each id is its constant name with only the first letter upper case. */
public final class MenuCallbacks {
    public static final MenuCallback
        ARROW_STYLE = c(), CANCEL = c(), DEFAULT_ITEM = c(), HIGH_LOW_DISABLE = c(), HIGH_LOW_EDIT = c(),
        HIGH_LOW_ENABLE = c(), HIGH_LOW_NEXT = c(), HIGH_LOW_PREVIOUS = c(), HIGH_LOW_REMOVE = c(),
        HIGH_LOW_SELECT = c(), HOT_BUTTONS_OPTION = c(), INDICATOR_EDIT = c(), INDICATOR_SOURCE = c(),
        MARKER_EDIT_LINK = c(), MARKER_FORMAT = c(), MARKER_LINK = c(), MARKER_LOCK = c(),
        MARKER_POINTER_ACTION = c(), MARKER_UNLINK = c(), PLOT_SETTING = c(), POINTER_ACTION = c(), SAVE = c(),
        SEPARATOR_ITEM = c(), SERIES_HIDE = c(), SERIES_SHOW = c(), STUDY = c(), TEXT_FORMAT = c(),
        TEXT_MOVE = c(), TEXT_PLOT = c(), TEXT_POINTER = c();

    private MenuCallbacks() {}

    private static MenuCallback c() { return new MenuCallback(); }

    static {
        // getFields returns the public fields, here all of the constants. The loop runs after they
        // are assigned because static initializers run in text order.
        for (Field f : MenuCallbacks.class.getFields()) {
            try {
                // Keeps the first character and lower-cases the rest, so HIGH_LOW_EDIT becomes
                // High_low_edit.
                String n = f.getName();
                ((MenuCallback) f.get(null)).id = n.charAt(0) + n.substring(1).toLowerCase();
            } catch (IllegalAccessException e) {
                // An access failure is rethrown unchecked, which fails class initialization.
                throw new IllegalStateException(e);
            }
        }
    }
}
