package jclient.record;

import jclient.MarketRecord;

/** Listens to market records of a contract entry. */
public interface RecordListener {
    default void onRecord(MarketRecord record) {}
}
