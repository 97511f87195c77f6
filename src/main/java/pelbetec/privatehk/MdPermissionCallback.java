package pelbetec.privatehk;

import jclient.record.AccessLevels;
import jclient.selectmenu.TaskCallback;

import jfix.FixRequest;

import jutils.AppUtil;
import jutils.Request;

class MdPermissionCallback implements TaskCallback {
    
    final String symbol, exchange;
    final SimulationMgr owner;
    
    MdPermissionCallback(SimulationMgr owner, String symbol, String exchange) {
        this.owner = owner;
        this.symbol = symbol;
        this.exchange = exchange;
    }
    
    /**
     * Failure only logs a warning with the supplied text and changes no permissions.
     */
    public void onFailure(Object util, String diff) {
        AppUtil.logWarning("Simulation of 'No data MD permissions' failed:" + diff);
    }
    
    /**
     * Expects a FixRequest. Symbol and exchange must be non-null, since both are upper-cased
     * before use. The contracts' access listeners then hear of the change.
     */
    public void onSuccess(Request task) {
        SimulationMgr.applyPermissionsTo(
            ((FixRequest) task).getResult(),
            symbol.toUpperCase(), 
            exchange.toUpperCase());
        AccessLevels.fireChanged();
    }
}
