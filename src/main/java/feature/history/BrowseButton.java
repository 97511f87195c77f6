/*
 * Action that, when performed, passes its output settings panel to OutputSettingsPanel.findFile,
 * the static helper that picks the output file.
 */
package feature.history;

import java.awt.event.ActionEvent;

import trader.action.UiAction;

class BrowseButton extends UiAction {
    private final OutputSettingsPanel panel;

    BrowseButton(OutputSettingsPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        OutputSettingsPanel.findFile(panel);
    }
}
