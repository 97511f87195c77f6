/*
 * A transparent panel that arranges four renderers as two rows of the form "value x value" through
 * BidAskLayout. The two grey " x " separator labels are created once and reused each time the
 * children are replaced.
 */
package jcolumn.quotedetails;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jcolumn.PriceTextRenderer;

import qmor.tickdot.TickDotLocation;

import trader.common.FontUtil;

class BidAskPanel extends JPanel {
    private final JLabel leftSeparator = createSeparator();
    private final JLabel rightSeparator = createSeparator();
    final BidAskGroupColumn column;


    public BidAskPanel(BidAskGroupColumn column) {
        super(new BidAskLayout(column));
        this.column = column;
        setOpaque(false);
    }

    private JLabel createSeparator() {
        JLabel l = new JLabel(" x ");
        l.setOpaque(false);
        l.setForeground(Color.GRAY);
        return l;
    }

    //TODO: removing all and adding is probably slower than mutating the existing JPanel, but this is ok for now.
    public void setComponents(List components) {
        // Clearing first keeps each call at exactly six children in layout order: item 0, left
        // separator, item 1, item 2, right separator, item 3. BidAskLayout depends on that
        // grouping of three.
        removeAll();
        // The list must hold at least four components, or List.get throws. BidAskGroupColumn only
        // calls this after checking the list size against its four sub-columns.
        Component component = ((Component)components.get(0));
        if (component instanceof PriceTextRenderer) {
            ((PriceTextRenderer)component).tickDotLocation(TickDotLocation.LEFT);
        }
        add(component);
        // Each separator takes a smaller version of the font of the component just before it, so
        // it stays in proportion to that row's text.
        leftSeparator.setFont(FontUtil.toSmaller(component.getFont()));
        add(leftSeparator);
        add((Component) components.get(1));
        component = ((Component)components.get(2));
        if (component instanceof PriceTextRenderer) {
            ((PriceTextRenderer)component).tickDotLocation(TickDotLocation.LEFT);
        }
        add(component);
        rightSeparator.setFont(FontUtil.toSmaller(component.getFont()));
        add(rightSeparator);
        add((Component) components.get(3));
    }

}
