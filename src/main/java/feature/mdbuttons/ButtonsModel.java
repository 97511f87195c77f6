package feature.mdbuttons;

import jclient.ContractDetails;

/** The state of the market-data buttons of one contract. */
public class ButtonsModel {
    private final ButtonsView view = new ButtonsView();
    private boolean shown;

    public ButtonsModel(boolean compact, boolean vertical) {
    }

    public ButtonsView getView() { return view; }

    public void update(ContractDetails cd, boolean force) { view.setContract(cd); }

    public boolean isShown() { return shown; }

    public void setShown(boolean b) {
        shown = b;
        view.setVisible(b);
    }

    /** Lets go of the contract. */
    public void dispose() { view.setContract(null); }
}
