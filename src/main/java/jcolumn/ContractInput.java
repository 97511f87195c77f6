package jcolumn;

import javax.swing.JTextField;

import jclient.ContractDetails;

/** An input where the user enters a contract. */
public interface ContractInput {
	JTextField getTextField();

	boolean isReadOnly();

	boolean isBusy();

	ContractDetails getQuote();
}
