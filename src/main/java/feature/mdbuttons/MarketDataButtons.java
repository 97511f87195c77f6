package feature.mdbuttons;

import javax.swing.JPanel;

import jclient.ContractDetails;

/** The market-data buttons of a window: the buttons model, its view as the window's panel, hidden at first. */
public class MarketDataButtons extends ButtonsModel {
	public MarketDataButtons(boolean compact, boolean vertical) {
		super(compact, vertical);
		setShown(false);
	}

	public JPanel getPanel() {
		return getView();
	}

	public void setContract(ContractDetails cd) {
		update(cd, false);
	}
}
