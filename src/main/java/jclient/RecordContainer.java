package jclient;

import jclient.record.RecordListener;

/** Holds a listener that keeps this container and takes no records. */
class RecordContainer {
    final RecordListener listener = new RecordAdapter(this);
}
