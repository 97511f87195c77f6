package jclient;

import java.awt.event.MouseEvent;

/** Listens to a contract's quote and to popup clicks on it. */
public interface QuoteListener {
    default void onPopup(MouseEvent e) {}
    default void onQuote(ContractDetails cd) {}
}
