/*
 * Switches the summary strip's card panel to the named card; it expects that panel to use a
 * CardLayout.
 */
package feature.company.fundamentals.logic;

import java.awt.CardLayout;

/** Shows a card of the summary strip. */
class ShowCardTask implements Runnable {
    final FundamentalsSummaryPanel owner;
    /**
     * Must match a name a card was added under, since CardLayout does nothing for an unknown name.
     */
    final String card;

    ShowCardTask(FundamentalsSummaryPanel owner, String card) {
        this.owner = owner;
        this.card = card;
    }

    public void run() {
        ((CardLayout) FundamentalsSummaryPanel.getCardPanel(owner).getLayout()).show(FundamentalsSummaryPanel.getCardPanel(owner), card);
    }
}
