/*
 * Told when a model group's membership changes, with the group update.
 */
package jalrotor.models;

import jfix.GroupUpdate;

public interface ModelListener {
    void membersChanged(GroupUpdate group);
}
