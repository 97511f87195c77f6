package feature.company.fundamentals.logic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on the company's symbol does what the summary button does. */
class NameMouseListener extends MouseAdapter {
    final FundamentalsSummaryPanel owner;

    NameMouseListener(FundamentalsSummaryPanel owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        FundamentalsSummaryPanel.getSummaryButton(owner).doClick();
    }
}
