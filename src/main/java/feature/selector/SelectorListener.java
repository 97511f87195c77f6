/*
 * Callback for changes to the program's item selectors.
 */
package feature.selector;

public interface SelectorListener {
    void selectorsChanged();
}
