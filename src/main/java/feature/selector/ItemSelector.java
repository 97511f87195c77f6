package feature.selector;

/** Lets the user pick chart items while the menu that offers it is open. */
public class ItemSelector {
    private SelectorRegistry registry;

    void setRegistry(SelectorRegistry registry) { this.registry = registry; }

    public void destroy() {
        if (registry != null) registry.remove(this);
    }
}
