package pelbetec.privatehk;

import jclient.record.AccessLevels;
import jclient.selectmenu.TaskCallback;

import jfix.FixRequest;

import jutils.AppUtil;
import jutils.Request;

class MdPermissionCallback implements TaskCallback {
    
    final String secType, exchange;
    final SimulationMgr owner;
    
    MdPermissionCallback(SimulationMgr owner, String secType, String exchange) {
        this.owner = owner;
        this.secType = secType;
        this.exchange = exchange;
    }
    
    /**
     * Failure only logs a warning with the supplied text and changes no permissions.
     */
    public void onFailure(Object source, String reason) {
        AppUtil.logWarning("Simulation of 'No data MD permissions' failed:" + reason);
    }
    
    /**
     * Expects a FixRequest. Sec type and exchange must be non-null, since both are upper-cased
     * before use. The contracts' access listeners then hear of the change.
     */
    public void onSuccess(Request task) {
        SimulationMgr.applyPermissionsTo(
            ((FixRequest) task).getResult(),
            secType.toUpperCase(), 
            exchange.toUpperCase());
        AccessLevels.fireChanged();
    }
}
