package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;

/** Shrinks icons set later on a title-row button to the row height. */
class ButtonIconListener implements PropertyChangeListener {
    final TitlePane titlePane;
    final AbstractButton button;

    ButtonIconListener(TitlePane titlePane, AbstractButton button) {
        this.titlePane = titlePane;
        this.button = button;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().endsWith("Icon")) TitlePane.scaleButtonIconsOf(titlePane, button, TitlePane.ICON_SIZE);
    }
}
