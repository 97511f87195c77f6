/*
 * Forwards every list selection change to the static SelectionPanel.selectionChanged with the
 * panel it was built for; the event itself is ignored.
 */
package jclient;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeHandler implements ListSelectionListener {
  final SelectionPanel owner;

  SelectionChangeHandler(final SelectionPanel panel) {
    this.owner = panel;
  }

  public void valueChanged(final ListSelectionEvent event) {
    SelectionPanel.selectionChanged(this.owner);
  }
}
