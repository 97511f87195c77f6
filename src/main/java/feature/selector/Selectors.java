package feature.selector;

/** The listeners of the program's selectors. */
public class Selectors extends jutils.ListenerList {
    public void addListener(SelectorListener l) { add(l); }

    public void removeListener(SelectorListener l) { remove(l); }
}
