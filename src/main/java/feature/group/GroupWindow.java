package feature.group;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JRootPane;

import jclient.AppContext;
import jsetting.WindowGroup;
import veldaren.plaf.BladeRootPane;
import veldaren.plaf.TitleIcons;

/** Base of the program's frames: a BladeRootPane frame, decorated by the look and feel unless the OS window bar is on. */
public class GroupWindow extends JFrame implements GroupableWindow {
    protected final AppContext context;
    private final List<GroupListener> groupListeners = new ArrayList<>();
    private final WindowGroup group = GroupManager.getInstance().defaultGroup;

    public GroupWindow(AppContext context, String title) {
        this.context = context;
        setIconImage(TitleIcons.getAppImage());
        setTitle(title);
        decorate();
    }

    @Override
    protected JRootPane createRootPane() { return new BladeRootPane(); }

    /** Applies the OS window bar setting; a shown frame is re-created for it. */
    public void decorate() {
        boolean os = context.getSettings().isOsWindowBar();
        boolean shown = isDisplayable();
        if (shown) dispose();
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
