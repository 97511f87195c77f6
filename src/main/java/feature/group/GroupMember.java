package feature.group;

/** A window or pane that belongs to a window group. */
public interface GroupMember {
    /** The group selected another contract. */
    default void setGroupSelection(GroupSelection selection) {}
}
