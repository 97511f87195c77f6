package feature.company.fundamentals.logic;

import java.util.Collection;

import jclient.ContractDetails;

/** The store of a contract box's recent contracts, oldest first. */
public interface QuoteElementsAccess {
    Collection getElements();

    /** Stores the contract as the newest element, keeping at most max. */
    void addElement(Object previousSelection, ContractDetails cd, int max, boolean select);
}
