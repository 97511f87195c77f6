/*
 * Opens a GroupWindow whose root pane draws its own title pane. It then checks mouse handling on
 * the title row, how the row gives up room when narrow, switching to the OS window bar and back,
 * extra buttons, and the look-and-feel entries. The frame's extended state is kept in the test's
 * state field and window-closing events are counted, so the assertions read those rather than the
 * window system.
 */
package veldaren.plaf;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import feature.group.GroupWindow;
import jclient.AppContext;
import jclient.Launcher;

class TitlePaneTest {
    GroupWindow w;
    TitlePane tp;
    int state, closing;

    @BeforeAll
    static void laf() throws Exception { Launcher.installLookAndFeel(); }

    @BeforeEach
    void open() throws Exception {
        // Xvfb has no window manager to maximize or iconify, so the frame records the state asked for.
        w = new GroupWindow(AppContext.getInstance(), "Title") {
            public void setExtendedState(int s) { state = s; }

            public int getExtendedState() { return state; }
        };
        w.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { closing++; }
        });
        w.setJMenuBar(new JMenuBar());
        w.getJMenuBar().add(new javax.swing.JMenu("View"));
        w.setSize(400, 300);
        w.setVisible(true);
        // Waits until the frame is shown before the title pane is taken from the root pane's UI.
        new java.awt.Robot().waitForIdle();
        tp = BladeRootPane.uiOf((BladeRootPane) w.getRootPane()).getTitlePane();
    }

    @AfterEach
    void close() { w.dispose(); }

    void release(JComponent c, int x, int y, int clicks, int button) {
        // Button 1 gets the button-1 modifier mask and any other button gets the button-3 mask, so
        // only left and right clicks are modelled.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, button == 1 ? InputEvent.BUTTON1_MASK : InputEvent.BUTTON3_MASK,
                x, y, clicks, false, button));
    }

    @Test
    void titleMouse() {
        JComponent title = TitlePane.titleLabelOf(tp);
        assertEquals("Title", TitlePane.titleLabelOf(tp).getText());
        // A double left click on the title maximizes. Once updateMaximizeState runs, the maximize
        // action is disabled while maximized.
        release(title, 2, 2, 2, 1);
        assertEquals(Frame.MAXIMIZED_BOTH, state);
        tp.updateMaximizeState();
        assertFalse(TitlePane.maximizeActionOf(tp).isEnabled());
        release(tp, title.getX() + 2, 20, 2, 1); // below the 16-pixel row: ignored
        assertEquals(Frame.MAXIMIZED_BOTH, state);
        // A second double click restores state to 0, and a right click opens the system menu. A
        // double click on the icon sends one window-closing event.
        release(title, 2, 2, 2, 1);
        assertEquals(0, state);
        release(title, 2, 2, 1, 3);
        assertTrue(MenuSelectionManager.defaultManager().getSelectedPath()[0] instanceof SystemMenu);
        MenuSelectionManager.defaultManager().clearSelectedPath();
        release(tp, TitlePane.iconLabelOf(tp).getX() + 2, 5, 2, 1);
        assertEquals(1, closing);
    }

    @Test
    void narrowRowDropsMenuBarFirst() {
        // At 110 pixels the menu bar and title label are hidden, while the close and maximize
        // buttons stay.
        w.setSize(110, 300);
        w.validate();
        assertFalse(w.getJMenuBar().isVisible());
        assertFalse(TitlePane.titleLabelOf(tp).isVisible());
        assertTrue(TitlePane.closeButtonOf(tp).isVisible() && TitlePane.maximizeButtonOf(tp).isVisible());
    }

    @Test
    void windowBarToggleAndMinimizeGroup() {
        JComponent lp = w.getLayeredPane();
        assertEquals(2, lp.getX()); // frame style FRAME: border inset 2
        // There are two pixels on each side, so the layered pane is four pixels narrower than the
        // root pane, and content starts under the 16-pixel title row.
        assertEquals(w.getRootPane().getWidth() - 4, lp.getWidth());
        assertEquals(16, w.getContentPane().getY());
        ToggleWindowBarAction a = new ToggleWindowBarAction();
        // The first toggle switches to the OS window bar: the frame is decorated, the root pane
        // draws no decoration and the inset drops to 0. The second toggle switches back to the
        // undecorated frame with FRAME decoration.
        a.actionPerformed(null);
        assertTrue(AppContext.getInstance().getSettings().isOsWindowBar());
        assertFalse(w.isUndecorated());
        assertEquals(JRootPane.NONE, w.getRootPane().getWindowDecorationStyle());
        w.validate();
        assertEquals(0, lp.getX());
        a.actionPerformed(null);
        assertFalse(AppContext.getInstance().getSettings().isOsWindowBar());
        assertTrue(w.isUndecorated() && w.isShowing());
        assertEquals(JRootPane.FRAME, w.getRootPane().getWindowDecorationStyle());
        TitlePane.minimizeButtonOf(tp).doClick();
        assertEquals(Frame.ICONIFIED, state);
    }

    @Test
    void clearButtonsTakesExtraButtonsOffTheRow() {
        JButton b = new JButton("Extra");
        tp.addExtraButton(b);
        assertSame(tp, b.getParent());
        // clearButtons also detaches extra buttons from the title pane.
        tp.clearButtons();
        assertNull(b.getParent());
    }

    @Test
    void themeInstallsCustomizer() {
        assertEquals(CustomMenuBarUI.class.getName(), UIManager.get("MenuBarUI"));
        assertTrue(new JMenuBar().getUI() instanceof CustomMenuBarUI);
        assertNotNull(UIManager.get("RootPane.bladePushInIcon"));
    }
}
