package veldaren.plaf;

import java.awt.LayoutManager;

import javax.swing.JRootPane;

/** The root pane of the program's decorated frames: title row and menu bar laid out by RootPaneLayout. */
public class BladeRootPane extends JRootPane {
    private MenuBarHolder holder;

    static BladeRootPaneUI uiOf(BladeRootPane rp) { return (BladeRootPaneUI) rp.getUI(); }

    static MenuBarHolder menuBarHolderOf(BladeRootPane rp) {
        if (rp.holder == null) rp.holder = new MenuBarHolder(rp);
        return rp.holder;
    }

    @Override
    public void updateUI() { setUI(new BladeRootPaneUI()); }

    @Override
    protected LayoutManager createRootLayout() { return new RootPaneLayout(this); }

    int getBorderInset() { return 2; }

    /** The content sits inside the layered pane, below the title row, with the inset kept free below it. */
    int contentHeight(int h, int nextY, int inset) { return h - nextY - 3 * inset; }
}
