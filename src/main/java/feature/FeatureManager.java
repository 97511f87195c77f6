/*
 * Holds a single selector registry, made along with the manager, which every getSelectorRegistry
 * call returns.
 */
package feature;

import feature.selector.SelectorRegistry;

/** The program's optional features. */
public class FeatureManager {
    private final SelectorRegistry selectorRegistry = new SelectorRegistry();

    public SelectorRegistry getSelectorRegistry() { return selectorRegistry; }
}
