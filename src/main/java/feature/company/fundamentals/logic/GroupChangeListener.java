/*
 * Keeps a FundamentalsPane's group in step with its frame: a group change is applied to the pane
 * only when the changed member is that frame's own group member.
 */
package feature.company.fundamentals.logic;

import feature.group.GroupListener;
import feature.group.GroupMember;

import jsetting.WindowGroup;

class GroupChangeListener
    implements GroupListener
{

    // FIELDS

    final FundamentalsPane    owner;


    // PUBLIC

    public void groupChanged(GroupMember component, WindowGroup oldGroup, WindowGroup newGroup)
    {
        if (component == FundamentalsPane.getFrame(owner).getGroupMember())
        {
            FundamentalsPane.setGroup(owner, newGroup);
        }
    }




    // PACKAGE

    GroupChangeListener(FundamentalsPane pane)
    {
        owner = pane;
    }

}
