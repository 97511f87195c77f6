/*
 * Hosts a ButtonsModel's view of market-data buttons and keeps it in step with the context's
 * current contract. onMdEvent is reached through a static accessor. On a CONTRACT event it moves
 * the ContractListener from the old contract to the new one. Every event then refreshes whether
 * the buttons are shown. handleContract refreshes the model only for the current contract. destroy
 * removes the model observer, unregisters the contract listener and disposes the buttons model.
 */
package feature.company.fundamentals.logic;

import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

import feature.mdbuttons.ButtonsModel;
import feature.mdbuttons.ButtonsView;
import feature.mdbuttons.ContractListener;
import feature.mdbuttons.ContractListeners;

import jclient.ContractDetails;

public class MdButtonsPanel extends javax.swing.JPanel
    implements twslaunch.trader.common.Destroyable
{

    private final FundamentalsContext   context;
    private final ButtonsModel          buttonsModel;
    private final ButtonsView           buttonsView;

    /**
     * This is the contract the ContractListener is registered on, or null. onMdEvent updates it,
     * and destroy uses it to unregister.
     */
    private ContractDetails         contract;
    private MouseListener           mouseListener;

    private final ContractListener  contractListener = new ButtonsContractListener(this);
    private final EventObserver     ecListener          = new ButtonsEcObserver(this);



    public MdButtonsPanel(FundamentalsContext _context)
    {
        context  = _context;
        buttonsModel = new ButtonsModel(false, false);
        buttonsView  = buttonsModel.getView();

        buttonsView.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));

        this.add(buttonsView);

        // Neither this panel nor the view paints its own background, so the containing panel's
        // background shows through.
        buttonsView.setOpaque(false);
        this.setOpaque(false);

        context.getModel().addObserver(ecListener);
    }

    public void destroy()
    {
        removeMouseListener(mouseListener);
        context.getModel().removeObserver(ecListener);
        if (contract != null) ContractListeners.unregister(contract, contractListener);
        buttonsModel.dispose();
    }

    public boolean isSelected()
    {
        return buttonsView.isExplainEnabled();
    }

    private void handleContract(ContractDetails contract)
    {
        // Callbacks for any contract other than the model's current one are ignored; a match asks
        // the model to refresh with 80.
        if (context.getModel().isCurrent(contract))
        {
            context.getModel().refresh(80);
        }
    }

    private void onMdEvent(ModelEvent event)
    {
        if (event.getType() == ModelEvent.CONTRACT)
        {
            ContractDetails newContract = context.getModel().getContract();
            // The old contract is unregistered only when there was one and it differs from the new
            // contract.
            if (this.contract != null && this.contract != newContract)
            {
                ContractListeners.unregister(this.contract, contractListener);
            }

            this.contract = newContract;

            if (this.contract != null)
            {
                ContractListeners.register(this.contract, contractListener);
            }
        }
        // The refresh runs for every event type, not only for CONTRACT events.
        refresh(context.getModel().getContract());
    }

    private void refresh(ContractDetails contract)
    {
        // check whether the buttons are shown, and store the return value
        // Captured before update() so the show/hide decision compares against the state before
        // this refresh.
        boolean visible = buttonsModel.isShown();

        // refresh the enabled state of the go buttons
        buttonsModel.update(contract, true);

        // check whether the go button is enabled
        boolean goEnabled      = buttonsView.isGoEnabled();
        boolean explainEnabled = buttonsView.isExplainEnabled();

        // hide button if disabled and visible
        if ((!goEnabled && !explainEnabled) && visible) {
            hideButtons();
        }

        // show button if enabled and invisible
        if ((goEnabled || explainEnabled)  && !visible) {
            showButtons(contract);
        }
    }

    private void showButtons(ContractDetails contract)
    {
        buttonsModel.setShown(true);


        buttonsView.setPreferredSize(null);  // remove any prior setting

        buttonsView.revalidate();

        // The resize is queued with invokeLater so that it runs after the current event, behind
        // the revalidate above.
        SwingUtilities.invokeLater(new ButtonsResizeTask(this, contract));
    }

    private void hideButtons()
    {
        buttonsModel.setShown(false);
    }


    // ACCESSORS

    static void handleContract(MdButtonsPanel panel, ContractDetails contract)
    {
        panel.handleContract(contract);
    }

    static void onMdEvent(MdButtonsPanel panel, ModelEvent event)
    {
        panel.onMdEvent(event);
    }

    static FundamentalsContext getContext(MdButtonsPanel panel)
    {
        return panel.context;
    }
}
