/*
 * Maps each open recordable menu to its item selector. Registering also gives the selector a
 * back-reference to this registry, so it can later remove itself.
 */
package feature.selector;

import java.util.HashMap;
import java.util.Map;

import feature.search.recorder.RecordableMenu;

/** The item selectors of the open menus. */
public class SelectorRegistry {
    private final Map<RecordableMenu, ItemSelector> selectors = new HashMap<>();

    public void register(RecordableMenu menu, ItemSelector selector) {
        selectors.put(menu, selector);
        selector.setRegistry(this);
    }

    /**
     * Removes through the map's live values view, which drops only the first entry whose value
     * equals the selector.
     */
    void remove(ItemSelector selector) { selectors.values().remove(selector); }
}
