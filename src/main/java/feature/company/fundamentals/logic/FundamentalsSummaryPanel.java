/*
 * Shows the summary row for the current contract: a summary button and the symbol label on the
 * left, and on the right a fixed-width card area. The card area shows either the price, change and
 * percent labels or the market-data permissions buttons. A model observer calls onEcChanged to
 * update the label and the background tint. updateCard picks a card from data availability and
 * hands the switch to a delayed ShowCardTask. Static accessors let the helper actions, observers
 * and tasks reach the private parts.
 */
package feature.company.fundamentals.logic;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.ContractDetails;
import jclient.record.MarketDataAccess;

import jtoolbar.ToolbarButton;

import jutils.DataColors;

import trader.common.tag.MenuTags;

import twslaunch.jutils.thread.DelayedExecutor;

public class FundamentalsSummaryPanel extends JPanel
{
    private static final String SUMMARY_ACTION   = "Go_To_Fundamentals_Summary";
    /**
     * These are the two card keys in cardPanel; scheduleCard passes one of them to ShowCardTask.
     */
    private static final String PERMISSIONS_CARD = "md_permissions";
    private static final String LABELS_CARD      = "md_labels";

    private final FundamentalsContext   context;

    private final NameLabel             nameLabel;
    private final ValuePanel            firstPanel;
    private final ValuePanel            secondPanel;
    private final ValuePanel            thirdPanel;
    private final MdButtonsPanel        permissionsPanel;
    private final ToolbarButton         summaryButton;
    private final JPanel                cardPanel;
    private final JPanel                labelsPanel;

    private final Action                summaryAction       = new SummaryAction(this);

    private final MouseListener         nameMouseListener = new NameMouseListener(this);
    private final EventObserver         ecListener = new SummaryEcObserver(this);


    public FundamentalsSummaryPanel(FundamentalsContext context)
    {
        super();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        this.context = context;
        this.context.getModel().addObserver(ecListener);

        nameLabel = new NameLabel(this.context);
        nameLabel.setup();
        nameLabel.addMouseListener(nameMouseListener);

        // Only the first value panel is a SummaryValuePanel, and it also gets a reference to this
        // summary panel.
        firstPanel = new SummaryValuePanel(this, this.context, new PriceTextSource());

        secondPanel = new ValuePanel(this.context, new ChangeTextSource());
        thirdPanel  = new ValuePanel(this.context, new PercentLabelProvider());

        summaryButton = new ToolbarButton(summaryAction, trader.common.qd.Icons.summaryIcon(), SUMMARY_ACTION);
        // The button starts disabled; getSummaryButton lets helper classes change that.
        summaryButton.setEnabled(false);

        permissionsPanel = new MdButtonsPanel(this.context);

        labelsPanel = new JPanel();
        labelsPanel.setLayout(new BoxLayout(labelsPanel, BoxLayout.LINE_AXIS));

        labelsPanel.add(firstPanel);
        labelsPanel.add(Box.createHorizontalStrut(6));
        labelsPanel.add(secondPanel);
        labelsPanel.add(Box.createHorizontalStrut(6));
        labelsPanel.add(thirdPanel);
        labelsPanel.add(Box.createHorizontalStrut(3));

        JPanel labelsHolder = new JPanel();
        labelsHolder.add(labelsPanel);
        // The 100-pixel left inset moves the value labels to the right inside their card.
        labelsHolder.setBorder(BorderFactory.createEmptyBorder(0, 100, 0, 0));

        cardPanel = new JPanel(new CardLayout());
        cardPanel.add(labelsHolder,      LABELS_CARD);
        cardPanel.add(permissionsPanel,  PERMISSIONS_CARD);
        // Minimum, maximum and preferred widths are all pinned to 300, with the card's own heights
        // kept, so the card area keeps one width whichever card is showing.
        cardPanel.setMinimumSize(new Dimension(300, cardPanel.getMinimumSize().height));
        cardPanel.setMaximumSize(new Dimension(300, cardPanel.getMaximumSize().height));
        cardPanel.setPreferredSize(new Dimension(300, cardPanel.getPreferredSize().height));

        JPanel nameHolder = new JPanel();
        nameHolder.setLayout(new BoxLayout(nameHolder, BoxLayout.LINE_AXIS));
        nameHolder.add(summaryButton);
        nameHolder.add(Box.createHorizontalStrut(3));
        nameHolder.add(nameLabel);

        add(nameHolder);
        // The glue takes up the spare width, which pushes the card area to the right edge and
        // keeps the name at the left.
        add(Box.createHorizontalGlue());
        add(cardPanel);
    }

    /**
     * There are three cases. A contract with fundamentals shows its symbol as both text and
     * tooltip. An empty contract clears the label. A non-empty contract without fundamentals shows
     * the NO_CONTRACT text. The background is refreshed in every case.
     */
    public void onEcChanged()
    {
        ContractDetails contract = context.getModel().getContract();

        if (!ContractDetails.isEmpty(contract) && contract.hasFundamentals())
        {
            String symbol = contract.getContract().getSymbol();

            nameLabel.setText(symbol);

            nameLabel.setToolTipText(symbol);

            updateBackground();

            return;
        }

        if (ContractDetails.isEmpty(contract))
        {
            nameLabel.setText(null);
        }
        else
        {
            nameLabel.setText(MenuTags.NO_CONTRACT.getText());
        }

        nameLabel.setToolTipText(null);
        updateBackground();
    }

    public void destroy()
    {
        permissionsPanel.destroy();
    }

    private void updateBackground()
    {
        // The tint starts again from the panel's own background; without this, each call would
        // tint the already tinted colour again.
        labelsPanel.setBackground(super.getBackground());

        ContractDetails contract = context.getModel().getContract();

        // Delayed data takes priority over frozen data, and live data keeps the plain background.
        if (contract.getMarketData().isDelayed()) {
            labelsPanel.setBackground(DataColors.forDelayed(labelsPanel.getBackground()));
        } else if (contract.getMarketData().isFrozen()) {
            labelsPanel.setBackground(DataColors.forFrozen(labelsPanel.getBackground()));
        }
    }

    private void scheduleCard(final String toShow)
    {
        // The card is not switched now: a ShowCardTask for toShow goes to DelayedExecutor with a
        // delay of 300.
        DelayedExecutor.schedule(300, new ShowCardTask(this, toShow));
    }

    private void updateCard()
    {
        // Data counts as available if regular top data is available, else frozen top data, else
        // the market data is delayed; the checks stop at the first match.
        boolean showTop = MarketDataAccess.isAvailable(context.getModel().getContract(), jclient.TopView.REGULAR);

        if (!showTop) {
            showTop = MarketDataAccess.isAvailable(context.getModel().getContract(), jclient.TopView.FROZEN);

            if (!showTop) {
                showTop = context.getModel().getContract().getMarketData().isDelayed();
            }
        }

        if (!showTop)
        {
            scheduleCard(PERMISSIONS_CARD);
            return;
        }

        // With data, the labels card is shown unless the buttons panel reports its explain button
        // enabled; in that case the permissions card stays.
        if (!permissionsPanel.isSelected())
        {
            scheduleCard(LABELS_CARD);

            return;
        }

        scheduleCard(PERMISSIONS_CARD);
    }


    // ACCESSORS

    static FundamentalsContext getContext(FundamentalsSummaryPanel panel)
    {
        return (panel.context);
    }

    static NameLabel getNameLabel(FundamentalsSummaryPanel panel)
    {
        return (panel.nameLabel);
    }

    static ToolbarButton getSummaryButton(FundamentalsSummaryPanel panel)
    {
        return (panel.summaryButton);
    }

    static void scheduleCard(FundamentalsSummaryPanel panel, String toShow)
    {
        panel.scheduleCard(toShow);
    }

    static void updateCard(FundamentalsSummaryPanel panel)
    {
        panel.updateCard();
    }

    static void updateBackground(FundamentalsSummaryPanel panel)
    {
        panel.updateBackground();
    }

    static JPanel getCardPanel(FundamentalsSummaryPanel panel)
    {
        return (panel.cardPanel);
    }

}
