package feature.group;

import java.awt.Frame;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;

import jsetting.WindowGroup;

/** Knows the window groups: all program frames start in the one default group. */
public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    final WindowGroup defaultGroup = new WindowGroup();

    private final List<GroupMember> members = new CopyOnWriteArrayList<>();
    private boolean listening;

    public static GroupManager getInstance() { return INSTANCE; }

    /** A member follows the contract selected in the trading page from now on. */
    public void addListener(GroupMember m) {
        if (!listening)
            AppContext.getInstance().getContractSelection().addChangeListener(e -> select());
        listening = true;
        members.add(m);
    }

    public void removeListener(GroupMember m) { members.remove(m); }

    private void select() {
        GroupSelection s = new GroupSelection(AppContext.getInstance().getContractSelection().getCurrentContract());
        if (s.getContract() == null) return;
        for (GroupMember m : members) m.setGroupSelection(s);
    }

    /** Minimizes every open window of the group together. */
    public void join(WindowGroup g) {
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f instanceof GroupableWindow && ((GroupableWindow) f).getGroup() == g)
                f.setExtendedState(f.getExtendedState() | Frame.ICONIFIED);
    }
}
