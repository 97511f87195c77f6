/*
 * A combo box editor that shows the current quote as a formatted label and switches to a text
 * field for typing. A mouse click on the label opens the text field; Enter or loss of focus
 * returns to the label, but only while a non-empty quote is held. setItem takes a new quote from
 * the combo, and getItem wraps the held quote back into a QuoteElement. The panel returned by
 * getEditorComponent is the one container that both views are swapped into.
 */
package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.ContractDetails;

import jcolumn.ContractInput;
import jcolumn.style.ContractFormat;

import trader.common.document.DocumentTextField;
import trader.common.document.Documents;
import trader.configuration.data.QuoteElement;

import twslaunch.jutils.SharedFlags;

public class QuoteElementEditor implements ComboBoxEditor, ContractInput {
    private JPanel panel;
    private JLabel label;
    private JTextField textField;
    /**
     * The quote currently shown, or null after setItem(null); both the label text and getItem are
     * derived from it.
     */
    private ContractDetails quote;

    public JTextField getTextField() {
        return this.textField;
    }

    /**
     * This editor never reports itself read-only to ContractInput callers, and isBusy below is
     * likewise fixed at false.
     */
    public boolean isReadOnly() {
        return false;
    }

    public boolean isBusy() {
        return false;
    }

    public ContractDetails getQuote() {
        return this.quote;
    }

    public QuoteElementEditor() {
        boolean guard = QuoteComboBox.guardFlag;
        this.panel = new JPanel();
        this.panel.setLayout(new BorderLayout());
        this.panel.setBackground(Color.WHITE);

        this.label = new JLabel();
        this.label.setForeground(Color.BLACK);
        this.label.addMouseListener(new EditorMouseListener(this));

        this.textField = new DocumentTextField(Documents.createDocument());
        this.textField.addActionListener(new EditorActionListener(this));
        this.textField.addFocusListener(new EditorFocusListener(this));

        // The editor starts in label mode with an empty label.
        this.panel.removeAll();
        this.panel.add(this.label, BorderLayout.CENTER);
        this.panel.validate();
        if (guard) {
            SharedFlags.flag = !SharedFlags.flag;
        }
    }

    public Component getEditorComponent() {
        return this.panel;
    }

    /**
     * A QuoteElement whose quote is non-null and is not the same object as the held one replaces
     * it: the text field gets its symbol, the label gets its formatted text, and the label view is
     * shown. A QuoteElement with a null quote, or with the same quote, changes nothing. null
     * clears the quote, label and text field, and any other type is ignored.
     */
    public void setItem(Object item) {
        boolean guard = QuoteComboBox.guardFlag;
        Object obj = item;
        if (!guard) {
            if (obj instanceof QuoteElement) {
                ContractDetails aQuote = ((QuoteElement) item).getQuote();
                ContractDetails contractDetails1 = aQuote;
                update: {
                    if (!guard) {
                        if (contractDetails1 == null) {
                            break update;
                        }
                        if (guard) {
                            this.panel.validate();
                            break update;
                        }
                        contractDetails1 = this.quote;
                    }
                    // This compares by identity, so an equal but distinct quote object still
                    // triggers a refresh.
                    if (contractDetails1 != aQuote) {
                        this.quote = aQuote;

                        this.textField.setText(this.quote.getSymbol());

                        this.label.setText(buildLabelText());

                        // removeAll before add leaves only the label in the panel, even if the
                        // text field was showing; validate then re-lays out the panel.
                        this.panel.removeAll();

                        this.panel.add(this.label, BorderLayout.CENTER);

                        this.panel.validate();
                    }
                }
                if (!guard) {
                    return;
                }
            }
            obj = item;
        }
        if (obj == null) {
            this.quote = null;

            this.label.setText(null);

            this.textField.setText(null);

            this.panel.removeAll();

            this.panel.add(this.label, BorderLayout.CENTER);

            this.panel.validate();
        }
    }

    public String buildLabelText() {
        return ContractFormat.format(this.quote, this.label, true);
    }

    public String getText() {
        return this.textField.getText();
    }

    /**
     * Returns a new QuoteElement on each call, or null when the held quote is empty, so the combo
     * sees no item before a quote is set.
     */
    public Object getItem() {
        return !ContractDetails.isEmpty(this.quote) ? new QuoteElement(this.quote) : null;
    }

    public void selectAll() {
        this.textField.selectAll();
    }

    /**
     * These listeners go straight onto the text field, so the combo's actions fire on Enter there,
     * alongside EditorActionListener.
     */
    public void addActionListener(ActionListener l) {
        this.textField.addActionListener(l);
    }

    public void removeActionListener(ActionListener l) {
        this.textField.removeActionListener(l);
    }

    /**
     * Selecting all lets the user overwrite the shown symbol at once, and requestFocus makes a
     * later loss of focus reach EditorFocusListener.
     */
    private void showTextField() {
        this.panel.removeAll();
        this.panel.add(this.textField, BorderLayout.CENTER);
        this.panel.validate();

        this.textField.selectAll();
        this.textField.requestFocus();
    }

    private void showLabel() {
        boolean guard = QuoteComboBox.guardFlag;
        QuoteElementEditor editor = this;
        if (!guard) {
            // With no quote to show, the text field stays visible and keeps the typed text.
            if (ContractDetails.isEmpty(this.quote)) {
                return;
            }

            this.label.setText(buildLabelText());

            this.panel.removeAll();
            this.panel.add(this.label, BorderLayout.CENTER);

            editor = this;
        }
        editor.panel.validate();
    }

    public void applyFont(Font font) {
        this.label.setFont(font);

        this.textField.setFont(font);
    }

    static void openTextField(QuoteElementEditor editor) {
        editor.showTextField();
    }

    static void refreshLabel(QuoteElementEditor editor) {
        editor.showLabel();
    }
}
