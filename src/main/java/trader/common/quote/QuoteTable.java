package trader.common.quote;

import pelbetec.selection.SelectionSource;

/** A table of quotes whose selection is a contract. */
public interface QuoteTable extends SelectionSource {
}
