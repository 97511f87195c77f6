package veldaren;

import java.util.List;

import javax.swing.JComboBox;

/** A combo box whose changes between beginUpdate and endUpdate fire no action events. */
public class BaseComboBox extends JComboBox {
    private int updating;

    protected void initComboBox() {
        setMaximumRowCount(10);
    }

    /** The list holds the oldest entry first; the box shows the newest first. */
    protected void loadItems(List items) {
        beginUpdate();
        try {
            for (Object item : items) insertItemAt(item, 0);
        } finally {
            endUpdate();
        }
    }

    public void beginUpdate() { updating++; }

    public void endUpdate() { updating--; }

    public boolean containsItem(Object item) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i).equals(item)) return true;
        }
        return false;
    }

    public Object getSelectedElement() { return getSelectedItem(); }

    protected void fireActionEvent() {
        if (updating == 0) super.fireActionEvent();
    }
}
