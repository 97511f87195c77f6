package jcolumn;

import javax.swing.JTextField;

import jclient.ContractDetails;

/** An editor where a contract is typed. */
public interface ContractInput {
    JTextField getTextField();

    boolean isReadOnly();

    boolean isBusy();

    ContractDetails getQuote();
}
