package feature.group;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JRootPane;

import jclient.AppContext;
import jsetting.WindowConfiguration;
import jsetting.WindowGroup;
import veldaren.plaf.BladeRootPane;
import veldaren.plaf.TitleIcons;
import veldaren.plaf.TitlePane;

import trader.common.WindowTag;
import trader.common.tag.MenuTag;

/** Base of the program's frames: a BladeRootPane frame, decorated by the look and feel unless the OS window bar is on. */
public class GroupWindow extends JFrame implements GroupableWindow {
    protected final AppContext context;
    private final List<GroupListener> groupListeners = new ArrayList<>();
    private final WindowGroup group = GroupManager.getInstance().defaultGroup;
    private WindowConfiguration windowConfiguration;

    public GroupWindow(AppContext context, String title) {
        this.context = context;
        setIconImage(TitleIcons.getAppImage());
        setTitle(title);
        decorate();
    }

    /** A window of a kind (the tag) whose settings are kept in its window configuration. */
    public GroupWindow(AppContext context, String title, String tickerId, WindowTag tag) {
        this(context, title);
        windowConfiguration = new WindowConfiguration(tag.getKey());
    }

    public WindowConfiguration getWindowConfiguration() { return windowConfiguration; }

    public MenuTag getMenuTag() { return null; }

    public Dimension getDefaultSize() { return getPreferredSize(); }

    /** Saves the window's content; a subclass adds its own parts. */
    protected void saveSettings() {}

    /** Sizes the window and puts it beside the main window. */
    protected void initWindow() {
        setSize(getDefaultSize());
        setLocationRelativeTo(AppContext.getMainFrame());
    }

    /** Shows the status in the title row, on the colour when one is given. */
    public void setStatus(String status, Color color) {
        TitlePane p = titlePane();
        if (p != null) p.setStatus(status, color);
    }

    public void setDisplayTitle(String title) {
        TitlePane p = titlePane();
        if (p != null) p.setTitle(title);
    }

    private TitlePane titlePane() {
        for (Component c : getLayeredPane().getComponents())
            if (c instanceof TitlePane) return (TitlePane) c;
        return null;
    }

    @Override
    protected JRootPane createRootPane() { return new BladeRootPane(); }

    /** Applies the OS window bar setting; a shown frame is re-created for it. */
    public void decorate() {
        boolean os = context.getSettings().isOsWindowBar();
        boolean shown = isDisplayable();
        if (shown) removeNotify();
        setUndecorated(!os);
        getRootPane().setWindowDecorationStyle(os ? JRootPane.NONE : JRootPane.FRAME);
        if (shown) setVisible(true);
    }

    public static void decorateAll() {
        for (Frame f : Frame.getFrames())
            if (f instanceof GroupWindow && f.isDisplayable()) ((GroupWindow) f).decorate();
    }

    public boolean isGroupEnabled() { return group != null; }

    public WindowGroup getGroup() { return group; }

    public void addGroupListener(GroupListener l) { groupListeners.add(l); }

    public void removeGroupListener(GroupListener l) { groupListeners.remove(l); }
}
