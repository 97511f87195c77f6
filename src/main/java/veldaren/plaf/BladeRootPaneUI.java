/*
 * Installs a TitleBar on the root pane's layered pane and lets the user drag the window by it. One
 * mouse handler serves press, drag and release. A press records the pointer's position inside the
 * window, and a drag moves the window so that point stays under the cursor, except while a frame
 * is maximised. The window is not known at install time. The first "ancestor" property change that
 * finds one links the window's title and state changes to the title bar and initialises the bar.
 * Other plaf classes read this state through the package-private getters.
 */
package veldaren.plaf;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.basic.BasicRootPaneUI;

/** Adds the title row to a BladeRootPane, moves the window by it and feeds it the frame's title and state. */
public class BladeRootPaneUI extends BasicRootPaneUI {
    private JRootPane root;
    private TitleBar titlePane;
    private boolean menuBarShown = true;
    private Window window;

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        root = (JRootPane) c;
        titlePane = new TitleBar((BladeRootPane) c);
        root.getLayeredPane().add(titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
        MouseInputAdapter h = new MouseInputAdapter() {
            private Point press;

            // The press point is in window coordinates. Example: a press at (10, 5) followed by a
            // drag to screen (300, 200) puts the window's top-left at (290, 195).
            public void mousePressed(MouseEvent e) { press = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), window); }

            public void mouseDragged(MouseEvent e) {
                // Dragging does nothing before the window is known or while a frame is maximised
                // in both directions. Windows that are not frames, such as dialogs, can always be
                // moved.
                if (window != null && (getFrame() == null || (getFrame().getExtendedState() & Frame.MAXIMIZED_BOTH) == 0)) {
                    Point p = e.getLocationOnScreen();
                    window.setLocation(p.x - press.x, p.y - press.y);
                }
            }

            public void mouseReleased(MouseEvent e) {
                // Left releases on the pane itself already reach TitlePane.processMouseEvent.
                if (e.getComponent() != titlePane || e.getButton() != MouseEvent.BUTTON1)
                    titlePane.handleMouseClick(SwingUtilities.convertMouseEvent(e.getComponent(), e, titlePane));
            }
        };
        // The same handler is attached through addTitleMouseListener as well as directly to the
        // pane for clicks and motion.
        titlePane.addTitleMouseListener(h);
        titlePane.addMouseListener(h);
        titlePane.addMouseMotionListener(h);
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        // The window == null test makes this setup run once: later ancestor changes add no second
        // set of listeners. The assignment inside the condition is what stores the window.
        if ("ancestor".equals(e.getPropertyName()) && window == null && (window = SwingUtilities.getWindowAncestor(root)) != null) {
            window.addPropertyChangeListener("title", ev -> titlePane.setTitle((String) ev.getNewValue()));
            window.addWindowStateListener(ev -> titlePane.updateMaximizeState());
            // The title listener only sees later changes, so a Frame's current title is copied
            // here once.
            if (window instanceof Frame) titlePane.setTitle(((Frame) window).getTitle());
            titlePane.updateNameFromSettings();
            titlePane.updateSubtitle();
            titlePane.registerGroupListener();
        }
    }

    Window getWindow() { return window; }

    JFrame getFrame() { return window instanceof JFrame ? (JFrame) window : null; }

    JDialog getDialog() { return window instanceof JDialog ? (JDialog) window : null; }

    int getDecorationStyle() { return root.getWindowDecorationStyle(); }

    /** 0 for a frame the system decorates, so no border inset is kept. */
    int getFrameStyle() { return getDecorationStyle(); }

    boolean isCollapsed() { return false; }

    TitleBar getTitlePane() { return titlePane; }

    void setMenuBarShown(boolean b) { menuBarShown = b; }

    boolean isMenuBarVisible() { return menuBarShown; }

    /**
     * The extra height is the title bar's preferred height.
     */
    int getExtraHeight() { return titlePane.getPreferredSize().height; }
}
