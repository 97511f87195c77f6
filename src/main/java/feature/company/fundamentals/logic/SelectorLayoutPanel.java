/*
 * Lays out the selector row's contract box and three combos in a single GridBag row, reading them
 * through CompanySelectorPanel's static accessors.
 */
package feature.company.fundamentals.logic;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

class SelectorLayoutPanel extends JPanel
{
    final CompanySelectorPanel owner;

    public SelectorLayoutPanel(CompanySelectorPanel panel)
    {
        super(new GridBagLayout());

        owner = panel;

        // The items sit in columns 0 to 3 of row 0, anchored west with no fill. Only the contract
        // box gets a left inset of 5; the others get 0.
        addComponent(CompanySelectorPanel.getContractBox(panel), 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, 5);
        addComponent(CompanySelectorPanel.getPrimaryCombo(panel), 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(CompanySelectorPanel.getSecondaryCombo(panel), 2, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(CompanySelectorPanel.getTertiaryCombo(panel), 3, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
    }

    private void addComponent(JComponent comp, int x, int y, int width, int height, int anchor, int fill)
    {
        addComponent(comp, x, y, width, height, anchor, fill, 0);
    }

    private void addComponent(JComponent comp, int x, int y, int width, int height, int anchor, int fill, int l)
    {
        // All weights are 0, so no cell takes extra space. Insets are 3 at top, bottom and right,
        // and l at the left.
        add(comp, new GridBagConstraints(x, y, width, height, 0.0, 0.0, anchor, fill, new Insets(3, l, 3, 3), 0, 0));
    }
}
