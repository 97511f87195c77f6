/*
 * A JPanel created with the given layout manager and nothing else.
 */
package veldaren;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class BasePanel extends JPanel {
    public BasePanel(LayoutManager layout) {
        super(layout);
    }
}
