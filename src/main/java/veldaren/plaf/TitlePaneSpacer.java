package veldaren.plaf;

import java.awt.Dimension;

import javax.swing.JComponent;

/** A fixed gap in the title row. */
class TitlePaneSpacer extends JComponent {
    TitlePaneSpacer(TitlePane titlePane, int width) { setPreferredSize(new Dimension(width, 16)); }
}
