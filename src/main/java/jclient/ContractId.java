/*
 * Wraps a contract's conid as a value with record equality.
 */
package jclient;

public record ContractId(int conid) {
}
