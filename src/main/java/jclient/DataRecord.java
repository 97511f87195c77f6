package jclient;

/** A record whose market-data access can change. */
public interface DataRecord {
}
