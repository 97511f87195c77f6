/*
 * The kinds of market data; top of book is the only one.
 */
package jccp;

public enum MarketDataType {
    TOP
}
