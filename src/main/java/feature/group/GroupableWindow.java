/*
 * A window that reports its window group and keeps listeners for changes to that group.
 */
package feature.group;

import jsetting.WindowGroup;

public interface GroupableWindow {
    void addGroupListener(GroupListener l);

    void removeGroupListener(GroupListener l);

    WindowGroup getGroup();
}
