/*
 * Declares a test on contract details, and a handler that also receives an OrderCreator.
 */
package jclient;

public interface OrderFilter {
  boolean matches(ContractDetails details);

  void handle(ContractDetails details, OrderCreator creator);
}
