/*
 * The two buttons' enabled state follows the contract passed to setContract, which ButtonsModel
 * calls on each update and with null on dispose.
 */
package feature.mdbuttons;

import javax.swing.JButton;
import javax.swing.JPanel;

import ji18n.Language;
import jclient.ContractDetails;
import jclient.ContractEntry;
import jclient.TopView;
import jclient.record.MarketDataAccess;
import jutils.AppUtil;

/**
 * Buttons for a contract that shows no market data: Go asks the feed for its data again,
 * Explain says why none is shown.
 */
public class ButtonsView extends JPanel {
    private final JButton go = new JButton(Language.get("Go"));
    private final JButton explain = new JButton(Language.get("Explain"));
    private ContractDetails contract;

    ButtonsView() {
        add(go);
        add(explain);
        go.addActionListener(e -> {
            ContractEntry entry = contract.getMarketData();
            // Dropping the subscription before making it again asks the feed for the data afresh.
            // The contract is read at click time, not when the listener was added.
            entry.unsubscribe();
            entry.subscribe();
        });
        explain.addActionListener(e -> AppUtil.showMessage(this, Language.get("No_market_data_for") + " " + contract.getLabel()));
        setContract(null);
    }

    void setContract(ContractDetails cd) {
        contract = cd;
        // Both views must lack data, so a valid contract with only frozen data available leaves
        // both buttons off.
        boolean none = ContractDetails.isValid(cd) && !MarketDataAccess.isAvailable(cd, TopView.REGULAR)
                && !MarketDataAccess.isAvailable(cd, TopView.FROZEN);
        go.setEnabled(none);
        explain.setEnabled(none);
    }

    public boolean isGoEnabled() { return go.isEnabled(); }

    public boolean isExplainEnabled() { return explain.isEnabled(); }
}
