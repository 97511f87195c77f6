/*
 * Declares one callback that takes contract details, an order result and a transmitter.
 */
package jclient;

public interface OrderDispatcher {
  void dispatch(ContractDetails details, OrderResult result, Transmitter transmitter);
}
