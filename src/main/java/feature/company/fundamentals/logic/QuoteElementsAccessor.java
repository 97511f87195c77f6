/*
 * Keeps a contract box's recent contracts in a list held in memory, newest last, trimmed to the
 * caller's maximum.
 */
package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.ContractDetails;
import trader.configuration.data.QuoteElement;

/** The recent contracts of the window's contract box. */
class QuoteElementsAccessor implements QuoteElementsAccess {
    final CompanySelectorPanel owner;
    private final List<QuoteElement> elements = new ArrayList<>();

    QuoteElementsAccessor(CompanySelectorPanel owner, Object unused) {
        this.owner = owner;
    }

    public Collection getElements() {
        return elements;
    }

    public void addElement(Object previousSelection, ContractDetails cd, int max, boolean select) {
        QuoteElement e = new QuoteElement(cd);
        // Removing an equal element first moves a repeated contract to the end instead of listing
        // it twice: [A,B,C] plus A gives [B,C,A], and with max 2 it gives [C,A].
        elements.remove(e);
        elements.add(e);
        while (elements.size() > max) elements.remove(0);
    }
}
