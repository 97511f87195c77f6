package jalrotor.models;

import jfix.ColumnRegistry;

public interface ModelListener {
    void membersChanged(ColumnRegistry group);
}
