/*
 * Starts the program by installing the look and feel, then building and showing the main window on
 * the Swing event thread.
 */
package jclient;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import veldaren.plaf.BladeDefaults;
import veldaren.plaf.CustomMetalTheme;

/** Starts the program: look and feel, the application context, the main window. */
public class Launcher {
    public static void main(String[] args) throws Exception {
        // The look and feel goes in before any component exists, so every window is made with it.
        installLookAndFeel();
        AppContext context = AppContext.getInstance();
        SwingUtilities.invokeLater(() -> new MainWindow(context).setVisible(true));
    }

    public static void installLookAndFeel() throws Exception {
        // The theme is set before the look and feel is installed, since Metal takes its current
        // theme at install; decorated frames apply to frames made later.
        MetalLookAndFeel.setCurrentTheme(new CustomMetalTheme(new BladeDefaults()));
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        JFrame.setDefaultLookAndFeelDecorated(true);
    }
}
