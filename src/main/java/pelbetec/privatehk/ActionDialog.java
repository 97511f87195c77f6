/*
 * Builds a Swing window for choosing and running simulation actions. A filter field narrows the
 * list held by ActionTableModel, the user selects one row, types parameters and presses OK, and
 * output appears in a text area. The listener classes receive the dialog and call back through its
 * static helpers, because the worker methods and fields are private. A run hands the action the
 * params text and a LogAreaWriter bound to this dialog, so the action's log calls land in the
 * output area. Disposing the window clears the owner's reference to this dialog.
 */
package pelbetec.privatehk;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import jclient.AppContext;
import jclient.ContractDetails;

import jutils.AppUtil;

import trader.common.PanelUtil;

import twslaunch.jutils.DebugFlags;
import twslaunch.jutils.LogOutput;

/**
 * Provides logging window and action selection.
 */
class ActionDialog extends JFrame {
    
    private JLabel contextLabel = new JLabel();
    private JTextField filterField = new JTextField(10);
    private JTextField paramsField = new JTextField();
    private JTable actionTable;
    private JTextArea outputArea = new JTextArea(5, 60);
    /**
     * Holds the filtered action list; a selected table row index is used directly as an index into
     * that list.
     */
    private ActionTableModel tableModel;
    /**
     * Every action run from this dialog logs through this writer, which writes into outputArea.
     */
    private final LogOutput logSink = new LogAreaWriter(this);
    
    final SimulationMgr owner;
    
    public ActionDialog(SimulationMgr owner) {
        this.owner = owner;
        JPanel container = PanelUtil.createBoxPanel(BoxLayout.PAGE_AXIS);
        tableModel = new ActionTableModel(owner);
        actionTable = new JTable(tableModel);
        // Single selection matches runSelectedAction, which reads only getSelectedRow and so can
        // run just one action per OK.
        actionTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        actionTable.addMouseListener(new ActionTableMouseListener(this, owner));
        actionTable.setPreferredScrollableViewportSize(new Dimension(500, 200));
        
        JPanel contextPanel = PanelUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        contextPanel.add(new JLabel("Context:"));
        contextPanel.add(contextLabel);
        
        JPanel paramsPanel = PanelUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        paramsPanel.add(new JLabel("Params:"));
        paramsPanel.add(paramsField);
        
        JPanel filterPanel = PanelUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        filterPanel.add(new JLabel("Filter:"));
        filterPanel.add(PanelUtil.createSpacer());
        filterPanel.add(filterField);
        filterPanel.add(PanelUtil.createSpacer());
        final JButton resetFilterButton = new JButton("Reset");
        filterPanel.add(resetFilterButton);
        resetFilterButton.addActionListener(new ResetButtonListener(this, owner));
        filterField.addActionListener(new FilterFieldListener(this));
        PanelUtil.linkResetButton(filterField, resetFilterButton);
        
        container.add(filterPanel);
        container.add(new JScrollPane(actionTable));
        container.add(contextPanel);
        container.add(paramsPanel);
        container.add(new JLabel("Output:"));
        container.add(new JScrollPane(outputArea));
        
        JButton applyButton = new JButton("OK");
        applyButton.addActionListener(new OkButtonListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));
        
        final JButton clearButton = new JButton("Clear");
        clearButton.addActionListener(new ClearButtonListener(this, owner));
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(applyButton);
        buttonPanel.add(PanelUtil.createSpacer());
        buttonPanel.add(cancelButton);
        buttonPanel.add(PanelUtil.createSpacer());
        buttonPanel.add(clearButton);
        container.add(buttonPanel);
        getContentPane().add(container);
        
        // With DISPOSE_ON_CLOSE, closing the window calls the overridden dispose below, so the
        // owner's dialog reference is cleared on close as well as on Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        
        // With debug flags on, each constructed dialog increments the shared
        // PrivateHotkeyAction.instanceCount, a counter that several tasks in this package test
        // against zero to choose their behavior.
        if (DebugFlags.enabled) {
            PrivateHotkeyAction.instanceCount++;
        }
    }

    /**
     * Shows the current contract's symbol and description, or "no ec" when the context tracker
     * returns null, and empties the output area so log lines from an earlier context are not mixed
     * in.
     */
    public void refreshContext() {
        ContractDetails ec = AppContext.getInstance().getContextTracker().getCurrentContract();
        contextLabel.setText(ec != null ? ec.getSymbol() + " " + ec.getDescription(false) : "no ec");
        outputArea.setText("");
    }
    
    private void runSelectedAction() {
        // No row sorter is set, so the view row equals the model row; -1 means nothing is selected
        // and nothing runs.
        int index = actionTable.getSelectedRow();
        if (index >= 0) {
            PrivateHotkeyAction action = (PrivateHotkeyAction) ActionTableModel.getActions(tableModel).get(index);
            // The command and log sink are set before execute so the action can read its
            // parameters and log; an empty params field passes an empty string.
            action.setCommand(paramsField.getText());
            action.setContext(logSink);
            try {
                // Any exception from the action is logged and swallowed, so a failing action
                // leaves the dialog open and usable.
                action.execute(AppContext.getInstance(), SimulationMgr.getComponent(owner));
            } catch (Exception e) {
                AppUtil.logError(e);
            }
        }
    }
    
    private void applyFilter() {
        // The text is trimmed first, so a filter of only spaces reaches setFilter as the empty
        // string.
        tableModel.setFilter(filterField.getText().trim());
    }
    
    @Override
    public void dispose() {
        // After the window is released, the owner's dialog reference is set to null.
        super.dispose();
        SimulationMgr.setDialog(owner, null);
    }

    /**
     * Static accessors like this one let the separate listener classes reach private members of
     * the dialog.
     */
    static JTextArea getOutputArea(ActionDialog dialog) {
        return dialog.outputArea;
    }

    static void triggerRun(ActionDialog dialog) {
        dialog.runSelectedAction();
    }

    static JTextField getFilterField(ActionDialog dialog) {
        return dialog.filterField;
    }

    static void triggerFilter(ActionDialog dialog) {
        dialog.applyFilter();
    }
    
}
