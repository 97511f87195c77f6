package feature.mdbuttons;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ContractDetails;
import jutils.AppUtil;

/** The market-data subscription buttons for a contract whose quotes the account may not see. */
public class MarketDataButtons {
	private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final JLabel label = new JLabel();
	private ContractDetails contract;

	public MarketDataButtons(boolean compact, boolean vertical) {
		JButton subscribe = new JButton("Subscribe");
		subscribe.addActionListener(e -> AppUtil.log("Market data subscription for " + ContractDetails.describe(contract) + ": this tool is not part of this program"));
		panel.add(label);
		panel.add(subscribe);
		panel.setVisible(false);
	}

	public JPanel getPanel() {
		return panel;
	}

	public boolean isShown() {
		return panel.isVisible();
	}

	public void setShown(boolean shown) {
		panel.setVisible(shown);
	}

	public void setContract(ContractDetails cd) {
		contract = cd;
		label.setText("No market data subscription for " + cd.getSymbol());
	}

	public void dispose() {
		panel.removeAll();
	}
}
