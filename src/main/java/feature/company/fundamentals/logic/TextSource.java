package feature.company.fundamentals.logic;

import jclient.ContractDetails;

/** A value of a contract as text; null when it has none. */
public interface TextSource {
    String getText(ContractDetails cd);
}
