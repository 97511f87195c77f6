package veldaren.plaf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import trader.common.CustomButton;

/** A right click on the custom button opens the system menu like one on the title. */
class CustomButtonMouseListener extends MouseAdapter {
    final TitlePane titlePane;
    final CustomButton button;

    CustomButtonMouseListener(TitlePane titlePane, CustomButton button) {
        this.titlePane = titlePane;
        this.button = button;
    }

    public void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) titlePane.handleMouseClick(SwingUtilities.convertMouseEvent(button, e, titlePane));
    }
}
