package feature.group;

import java.awt.Frame;

import jsetting.WindowGroup;

/** Knows the window groups: all program frames start in the one default group. */
public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    final WindowGroup defaultGroup = new WindowGroup();

    public static GroupManager getInstance() { return INSTANCE; }

    /** Minimizes every open window of the group together. */
    public void join(WindowGroup g) {
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f instanceof GroupableWindow && ((GroupableWindow) f).getGroup() == g)
                f.setExtendedState(f.getExtendedState() | Frame.ICONIFIED);
    }
}
