package feature.selector;

/** An entry a selector offers. */
public interface SelectorItem {
}
