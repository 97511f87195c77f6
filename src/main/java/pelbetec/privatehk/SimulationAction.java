package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.ContractDetails;

/**
 * The base of the simulation actions: each runs with the params as its command, and one
 * that does nothing more writes its label and params to the output.
 */
abstract class SimulationAction extends PrivateHotkeyAction {

    final SimulationMgr mgr;

    SimulationAction(SimulationMgr mgr, String label) {
        super(label);
        this.mgr = mgr;
    }

    static AppContext getApp() {
        return AppContext.getInstance();
    }

    static AppContext getAppContext() {
        return getApp();
    }

    public void execute(AppContext app, Component component) {
        run(getCommand());
    }

    void run(String command) {
        log(getDescription() + " [" + command + "]");
    }

    void log(String message) {
        getContext().log(message);
    }

    /** The current contract; without one the output says "no ec". */
    ContractDetails ec() {
        ContractDetails cd = getApp().getContextTracker().getCurrentContract();
        if (cd == null) {
            log("no ec");
        }
        return cd;
    }
}
