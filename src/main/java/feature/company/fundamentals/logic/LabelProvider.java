package feature.company.fundamentals.logic;

/** A labelled value of the summary. */
interface LabelProvider extends TextSource {
    trader.common.tag.MenuTag getTag();

    feature.selector.SelectorItem getSelectorItem();
}
