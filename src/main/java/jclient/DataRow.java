package jclient;

/** A row that shows one contract. */
public interface DataRow {
	ContractDetails getContractDetails();
}
