/*
 * Hedge listener that reports session readiness and errors to the owner's log output, tagging each
 * line with the symbol of the session's contract.
 */
package pelbetec.privatehk;

import feature.hedgesvc.HedgeError;
import feature.hedgesvc.HedgeListener;
import feature.hedgesvc.HedgeSession;

import twslaunch.jutils.LogOutput;

class HedgeStatusListener implements HedgeListener {
    
    final PortfolioHedgeAction owner;
    
    HedgeStatusListener(PortfolioHedgeAction owner) {
        this.owner = owner;
    }
    
    public void onReady(final HedgeSession hs) {
        owner.getContext().log("Ready:" + hs.getContract().getSymbol());
    }

    public void onError(HedgeSession hs, HedgeError error) {
        LogOutput outputArea = owner.getContext();
        // With instanceCount zero, a null session gives an empty symbol, so the line reads "Error:
        // Error:" followed by the error; otherwise the session is read directly.
        String line = "Error:" + (PrivateHotkeyAction.instanceCount == 0 ? hs == null ? "" : hs.getContract().getSymbol() : hs.getContract().getSymbol());
        outputArea.log(line + " Error:" + error);
    }
}
