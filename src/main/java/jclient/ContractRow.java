/*
 * A row that can hand over the contract details it shows.
 */
package jclient;

public interface ContractRow {
	ContractDetails getDetails();
}
