/*
 * Window shown beneath a TimePeriodEditor that stacks a header and an editor for each customizer:
 * range, scale and, when the editor's settings have extended options, extended. The customizing
 * flag drives the controls: while it is set, the link is disabled and Save and Cancel are shown;
 * saving or canceling clears it, forwards to every customizer, refreshes their views and repacks
 * the window. Showing the window places it under the editor and registers it as a global mouse and
 * key listener. A press elsewhere then hides it, unless the press is inside this window, inside a
 * customizer's combo popup, on the editor's arrow button, or a Down key in the editor's text
 * field. Listener classes reach the private state through the static helpers at the end.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.TimePeriodEditor;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

import ji18n.Language;

import veldaren.html.HtmlPaneFactory;

import trader.common.ComponentUtil;
import trader.common.MenuCallbacks;

/**
 * Popup that appears below the time period editor and shows a list of customizers.
 * Changes can be saved or canceled; canceling restores the settings as they were before.
 */
public class CustomizePopupWindow extends JWindow implements AWTEventListener {

    /**
     * Border color used when the owner window is the chart host itself; any other owner gets
     * black.
     */
    private final static Color focusBorderColor = new Color(0x0066cc);
    private final static Color idleBorderColor = Color.BLACK;

    private final com.ib.chart.ChartFrame chartHost;
    private final TimePeriodEditor editor;
    private final Color borderColor;

    /**
     * The list order is the display order, and also the order in which save, cancel, update and
     * release visit the customizers.
     */
    private final List<PopupCustomizer> customizers = new ArrayList<>();

    private final JTextPane customizeLabel;
    private final JButton saveButton = new ToolButton(MenuCallbacks.SAVE.getButtonText());
    private final JButton cancelButton = new ToolButton(MenuCallbacks.CANCEL.getButtonText());
    /**
     * False until a listener sets it through setCustomizing; saving and canceling reset it.
     */
    private boolean customizing;

    boolean isCustomizing() {
        return customizing;
    }

    com.ib.chart.ChartFrame getChartHost() {
        return chartHost;
    }

    TimePeriodEditor getEditor() {
        return editor;
    }

    /**
     * chartHost is compared with owner by identity to choose the border color. layoutComponents
     * runs last because it reads borderColor and the full customizer list.
     */
    public CustomizePopupWindow(final com.ib.chart.ChartFrame chartHost, final TimePeriodEditor editor, final Window owner) {
        super(owner);

        this.customizeLabel = HtmlPaneFactory.getInstance().createLinkPane(Language.getString("Customize_menu"), PopupCustomizer.LINK_STYLE, new CustomizeLinkListener(this));
        this.chartHost = chartHost;
        this.editor = editor;
        this.customizers.add(new RangeCustomizer(this));

        this.customizers.add(new ScaleCustomizer(this));

        if (editor.getSettings().hasExtendedOptions()) {
            this.customizers.add(new ExtendedCustomizer(this));
        }

        this.borderColor = chartHost == owner ? focusBorderColor : idleBorderColor;

        this.layoutComponents();
    }

    private void layoutComponents() {
        final JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setOpaque(false);
        contentPanel.setBorder(BorderFactory.createLineBorder(this.borderColor));

        final JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        labelPanel.setOpaque(false);
        this.customizeLabel.setOpaque(false);
        labelPanel.add(customizeLabel);
        contentPanel.add(labelPanel);

        // Each customizer refreshes its view before it is added and is followed by a 3-pixel
        // strut; after the last one, a 2-pixel strut closes the list.
        final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator();
        while (true) {
            if (!customizerIter.hasNext()) {
                contentPanel.add(Box.createVerticalStrut(2));
                break;
            }
            final PopupCustomizer customizer = customizerIter.next();
            customizer.updateView();
            
            ComponentUtil.preparePopupComponent(customizer.getEditor());

            contentPanel.add(customizer.getHeader());
            contentPanel.add(customizer.getEditor());

            contentPanel.add(Box.createVerticalStrut(3));
        }

        final JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.add(this.saveButton);
        buttonPanel.add(this.cancelButton);
        this.saveButton.addActionListener(new SaveButtonListener(this));
        this.cancelButton.addActionListener(new CancelButtonListener(this));
        // Save and Cancel start hidden, and updateControls shows them only while customizing. pack
        // has to run again after that, because their visibility changes the window's size.
        this.saveButton.setVisible(false);
        this.cancelButton.setVisible(false);
        contentPanel.add(buttonPanel);

        contentPanel.add(Box.createVerticalStrut(3));

        this.setLayout(new BorderLayout());
        this.add(contentPanel, BorderLayout.CENTER);
        this.pack();
    }

    /**
     * Only mouse and key presses count. For example, a press on a component in another window has
     * no JWindow ancestor equal to this window and is not inside a customizer's combo popup, so
     * the popup hides. A press on the editor's arrow button, a Down key in its text field, or a
     * press inside this window leaves the popup open.
     */
    public void eventDispatched(AWTEvent event) {
        boolean downInTextField = false;

        if (event.getID() == MouseEvent.MOUSE_PRESSED
                || (event.getID() == KeyEvent.KEY_PRESSED)) {
            if (event.getSource() instanceof Component) {
                if (event.getSource() == this.editor.getTextField()) {
                    // Only the Down key is exempt here; any other key pressed in the text field
                    // falls through to the ancestor checks below.
                    downInTextField = (event instanceof KeyEvent) && (((KeyEvent) event).getKeyCode() == KeyEvent.VK_DOWN);
                }

                if (event.getSource() != this.editor.getArrowButton()) {
                    if (event.getSource() != this && !downInTextField) {
                        // if the event source is not within the window ancestor, then close the popup
                        if (SwingUtilities.getAncestorOfClass(JWindow.class, (Component) event.getSource()) != this) {
                            // A component inside a combo popup need not have this window as its
                            // JWindow ancestor. Asking each customizer whether it owns the
                            // enclosing BasicComboPopup keeps presses in those lists from closing
                            // this window.
                            if (!containsComponent(SwingUtilities.getAncestorOfClass(BasicComboPopup.class, (Component) event.getSource()))) {
                                // if the event source is within the combo box popup, then ignore
                                this.setVisible(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search over the customizers that returns false when none claims the component,
     * including when the list is empty.
     */
    private boolean containsComponent(final Component source) {
        final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator();
        while (true) {
            if (!customizerIter.hasNext()) {
                return false;
            }

            final PopupCustomizer customizer = customizerIter.next();

            if (customizer.owns(source)) {
                return true;
            }
        }
    }

    /**
     * Sets the background of the window and of each customizer header.
     *
     * @param chartBackgroundColor specify the background color
     */
    @Override
    public void setBackground(final Color chartBackgroundColor) {
        super.setBackground(chartBackgroundColor);
        this.getContentPane().setBackground(chartBackgroundColor);

        for (final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator(); customizerIter.hasNext(); ) {
            final PopupCustomizer customizer = customizerIter.next();
            customizer.getHeader().applyBackground(chartBackgroundColor);
        }
    }

    /**
     * The flag is cleared before the views update, so updateControls hides Save and Cancel and
     * re-enables the link; pack then fits the window to the smaller layout.
     */
    private void onSaveCustomize() {
        this.customizing = false;

        final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator();
        while (customizerIter.hasNext()) {
            final PopupCustomizer customizer = customizerIter.next();
            customizer.onSaveCustomize();
        }

        this.updateCustomizers();
        this.pack();
    }

    /**
     * Same order of steps as saving, but each customizer gets onCancelCustomize to restore its
     * earlier settings.
     */
    private void onCancelCustomize() {
        this.customizing = false;

        final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator();
        while (customizerIter.hasNext()) {
            final PopupCustomizer customizer = customizerIter.next();
            customizer.onCancelCustomize();
        }

        this.updateCustomizers();
        this.pack();
    }

    private void updateCustomizers() {
        final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator();
        while (customizerIter.hasNext()) {
            final PopupCustomizer customizer = customizerIter.next();
            customizer.updateView();
        }
        this.updateControls();
    }

    /**
     * The link is enabled exactly when not customizing, and the two buttons are visible exactly
     * when customizing.
     */
    private void updateControls() {
        this.customizeLabel.setEnabled(!this.customizing);
        this.saveButton.setVisible(this.customizing);
        this.cancelButton.setVisible(this.customizing);
    }

    /**
     * Refreshes only the controls, not the customizer views, before resizing the window.
     */
    private void updateAndPack() {
        this.updateControls();
        this.pack();
    }

    /**
     * The popup is placed directly under the editor. An editor at screen (100, 50) with height
     * 24 gives the popup location (100, 74). getLocationOnScreen requires the panel to be showing.
     * The two masks are distinct bits, so adding them equals OR-ing them.
     */
    @Override
    public void setVisible(final boolean b) {
        if (b) {
            final Point editorLocation = editor.getLocationOnScreen();
            this.setLocation(new Point(editorLocation.x, editorLocation.y + (int) editor.getSize().getHeight()));
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK
                    + AWTEvent.KEY_EVENT_MASK);
        } else {
            // The listener is removed before the editor is notified. eventDispatched itself
            // reaches this branch when it hides the popup.
            Toolkit.getDefaultToolkit().removeAWTEventListener(this);
            this.editor.onPopupHidden();
        }

        // Runs after positioning, so the window appears at the computed location.
        super.setVisible(b);
    }

    /**
     * Releases each customizer in list order, then disposes the window.
     */
    public void closePopup() {
        final Iterator<PopupCustomizer> customizerIter = this.customizers.iterator();
        while (customizerIter.hasNext()) {
            final PopupCustomizer customizer = customizerIter.next();
            customizer.release();
        }

        this.dispose();
    }

    static boolean isCustomizing(final CustomizePopupWindow window) {
        return window.customizing;
    }

    /**
     * Returns the value it stores; for example, setCustomizing(window, true) returns true, so a
     * caller can set and test the flag in one expression.
     */
    static boolean setCustomizing(final CustomizePopupWindow window, final boolean customizing) {
        window.customizing = customizing;
        return customizing;
    }

    /**
     * These static helpers give listener classes that hold only the window access to its private
     * operations.
     */
    static void updateCustomizers(final CustomizePopupWindow window) {
        window.updateCustomizers();
    }

    static void updateAndPack(final CustomizePopupWindow window) {
        window.updateAndPack();
    }

    static void saveCustomize(final CustomizePopupWindow window) {
        window.onSaveCustomize();
    }

    static void cancelCustomize(final CustomizePopupWindow window) {
        window.onCancelCustomize();
    }
}
