package jclient.record;

/** Listens to market records of a contract entry. */
public interface RecordListener {
}
