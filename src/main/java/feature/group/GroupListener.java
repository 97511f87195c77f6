/*
 * Callback that gets a member with its old and new window group when that group changes.
 */
package feature.group;

import jsetting.WindowGroup;

public interface GroupListener {
    void groupChanged(GroupMember member, WindowGroup oldGroup, WindowGroup newGroup);
}
