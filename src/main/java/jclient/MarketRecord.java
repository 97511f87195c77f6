package jclient;

/** A record of market data that record listeners are told of. */
public interface MarketRecord {
}
