/*
 * The states set on an order message through OrderProcessor.setStatus.
 */
package trader.order;

public enum OrderStatus { INACTIVE, TRANSMITTED, SUBMITTED }
