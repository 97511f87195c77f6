/*
 * Keeps the RecordContainer it was built for and declares no RecordListener methods of its own.
 */
package jclient;

import jclient.record.RecordListener;

class RecordAdapter implements RecordListener {
  final RecordContainer owner;

  RecordAdapter(final RecordContainer container) {
    this.owner = container;
  }
}
