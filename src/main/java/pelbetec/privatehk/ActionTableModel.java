/*
 * Table model with one column of action names, backed by a private list copied from
 * SimulationMgr's actions. setFilter rebuilds that list as a case-insensitive substring match on
 * the names and fires a data-changed event so the JTable redraws. ActionDialog reads the same list
 * through getActions to map a selected row back to its action, so row indices stay valid only
 * until the next filter change.
 */
package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jutils.AppUtil;

/**
 * Provides mapping to actions table.
 */
class ActionTableModel extends AbstractTableModel {
    
    private final List actions = new ArrayList();
    private String filter;
    
    final SimulationMgr owner;
    
    public ActionTableModel(SimulationMgr owner) {
        this.owner = owner;
        actions.addAll(SimulationMgr.getActions(owner));
    }
    
    public int getColumnCount() {
        return 1;
    }
    
    /**
     * With one column the column argument is ignored.
     */
    public Object getValueAt(int row, int column) {
        return ((PrivateHotkeyAction) actions.get(row)).getName();
    }

    public int getRowCount() {
        return actions.size();
    }
    
    @Override
    public String getColumnName(int index) {
        switch (index) {
        case 0:
            return "Action";
        }
        // Any column index other than 0 yields "Unknown".
        return "Unknown";
    }

    public void setFilter(final String filter) {
        this.filter = filter;
        // Clearing first means every call filters the full action list, not the previous result;
        // filtering "buy" and then "sell" does not intersect the two.
        actions.clear();
        if (AppUtil.isEmpty(filter)) {
            actions.addAll(SimulationMgr.getActions(owner));
        } else {
            for (final PrivateHotkeyAction action : (List<PrivateHotkeyAction>) SimulationMgr.getActions(owner)) {
                // Both sides are lowercased, so the filter "halt" matches a name "HaltResume" as
                // well as "haltresume".
                if (action.getName().toLowerCase().contains(filter.toLowerCase())) {
                    actions.add(action);
                }
            }
        }
        
        // Fired in both branches, so the table redraws whether or not a filter applied.
        fireTableDataChanged();
    }

    static List getActions(ActionTableModel model) {
        return model.actions;
    }
    
}
