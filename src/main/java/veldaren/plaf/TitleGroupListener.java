package veldaren.plaf;

import feature.group.GroupListener;
import feature.group.GroupMember;

import jsetting.WindowGroup;

/** A group change may enable or disable the minimize-group button. */
class TitleGroupListener implements GroupListener {
    final TitlePane titlePane;

    TitleGroupListener(TitlePane titlePane) { this.titlePane = titlePane; }

    public void groupChanged(GroupMember member, WindowGroup oldGroup, WindowGroup newGroup) {
        titlePane.updateMaximizeState();
        titlePane.revalidate();
    }
}
