/*
 * Starts a hedge session for the current contract, possibly null, with a HedgeStatusListener;
 * getContext narrows the inherited context to LogOutput, and the cast throws ClassCastException
 * otherwise.
 */
package pelbetec.privatehk;

import feature.hedgesvc.HedgeSession;
import twslaunch.jutils.LogOutput;

class PortfolioHedgeAction extends SimulationAction {

    PortfolioHedgeAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        HedgeSession.start(ec(), new HedgeStatusListener(this));
    }

    @Override
    protected LogOutput getContext() {
        return (LogOutput) super.getContext();
    }
}
