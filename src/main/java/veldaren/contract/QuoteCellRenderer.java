/*
 * Renders combo list entries. For a QuoteElement shown in a JLabel, the text becomes the contract
 * as formatted by ContractFormat, or the element's own label when the quote is empty or has no
 * display name. Any other value keeps the text that DefaultListCellRenderer gave it. isQuoteLabel
 * decides whether the QuoteElement branch applies.
 */
package veldaren.contract;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import jclient.ContractDetails;

import jcolumn.style.ContractFormat;

import jutils.AppUtil;

import trader.configuration.data.QuoteElement;

public class QuoteCellRenderer extends DefaultListCellRenderer {
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        boolean guard = QuoteComboBox.guardFlag;

        // The superclass sets colours, font and a default text first; the branch below only
        // replaces the text.
        Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        Component result = this;
        if (!guard) {
            render: {
                if (isQuoteLabel(value, component)) {
                    JLabel label = (JLabel) component;
                    QuoteElement element = (QuoteElement) value;
                    ContractDetails quote = element.getQuote();
                    boolean test = ContractDetails.isEmpty(quote);
                    String text;
                    format: {
                        if (!guard) {
                            //empty quote
                            if (test) {
                                label.setText(element.getLabel());
                                break render;
                            }
                            // A quote with an empty display name also falls back to the element
                            // label instead of a formatted string.
                            text = quote.getDisplayName();
                            if (guard) {
                                break format;
                            }
                            test = AppUtil.isNotEmpty(text);
                        }
                        if (!test) {
                            label.setText(element.getLabel());
                            break render;
                        }
                        // The list passes false as the third argument, while the editor's
                        // buildLabelText passes true, so list cells and the closed combo's label
                        // come from different format calls.
                        text = ContractFormat.format(quote, label, false);
                    }
                    label.setText(text);
                    if (guard) {
                        label.setText(element.getLabel());
                    }
                }
            }
            result = component;
        }

        return result;
    }

    /**
     * Returns true only when the value is a QuoteElement and the component is a JLabel; this
     * guards both casts in the caller.
     */
    private boolean isQuoteLabel(Object value, Component component) {
        boolean guard = QuoteComboBox.guardFlag;
        boolean result = value instanceof QuoteElement;
        if (!guard) {
            if (!result) {
                return false;
            }
            result = component instanceof JLabel;
        }

        return result;
    }
}
