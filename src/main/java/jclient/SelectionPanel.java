package jclient;

import javax.swing.JList;
import javax.swing.JPanel;

/** A list of choices; each change of its selection is told to the panel's "selection" listeners. */
class SelectionPanel extends JPanel {
    final JList<Object> list;

    SelectionPanel(Object[] choices) {
        list = new JList<>(choices);
        list.addListSelectionListener(new SelectionChangeHandler(this));
        add(list);
    }

    static void selectionChanged(SelectionPanel panel) {
        panel.firePropertyChange("selection", null, panel.list.getSelectedValue());
    }
}
