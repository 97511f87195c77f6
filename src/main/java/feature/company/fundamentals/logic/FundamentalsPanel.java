/*
 * Stacks the company selector row above the summary row, both built on the same
 * FundamentalsContext. The panel registers a SelectorObserver with the application-wide selectors.
 * destroy must run to remove that listener and to destroy both child panels. Static accessors
 * expose the context and the AppContext to helper classes.
 */
package feature.company.fundamentals.logic;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.selector.SelectorListener;

import jclient.AppContext;

import veldaren.contract.QuoteComboBox;

public class FundamentalsPanel extends JPanel
    implements twslaunch.trader.common.Destroyable
{

    private CompanySelectorPanel        selectorPanel;
    private FundamentalsSummaryPanel    summaryPanel;
    private FundamentalsContext         context;


    private final SelectorListener listener = new SelectorObserver(this);


    /**
     * Returns the selector panel's ContractBox typed as a QuoteComboBox.
     */
    public QuoteComboBox getContractBox()
    {
        return (selectorPanel.getContractBox());
    }


    public FundamentalsContext getContext()
    {
        return (context);
    }


    public CompanySelectorPanel getSelectorPanel()
    {
        return (selectorPanel);
    }

    private static AppContext getAppContext()
    {
        return (AppContext.getInstance());
    }

    public FundamentalsPanel(FundamentalsContext context) {
        super();

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        this.context = context;

        selectorPanel = new CompanySelectorPanel(this.context);
        summaryPanel = new FundamentalsSummaryPanel(this.context);

        add(selectorPanel);
        add(summaryPanel);

        // The listener is registered on the AppContext singleton and holds this panel, so destroy
        // must remove it.
        getAppContext().getSelectors().addListener(listener);
    }



    public void destroy()
    {
        getAppContext().getSelectors().removeListener(listener);

        selectorPanel.destroy();
        summaryPanel.destroy();
    }


    // ACCESSORS

    static FundamentalsContext getContext(FundamentalsPanel panel)
    {
        return (panel.context);
    }

    static AppContext accessAppContext()
    {
        return (getAppContext());
    }

}
