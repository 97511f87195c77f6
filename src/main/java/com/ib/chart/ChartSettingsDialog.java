/*
 * A modal dialog with a single check box for the volume pane, started from the window config's
 * suppressed state; its changes go to ConfigToggleListener, and OK refreshes the chart and closes.
 */
package com.ib.chart;

import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

import ji18n.Language;

/** The chart window's options: whether the volume pane shows. */
@SuppressWarnings("serial")
class ChartSettingsDialog extends JDialog {
	final ChartWindow host;
	private final JCheckBox toggle = new JCheckBox(Language.get("Volume"));

	ChartSettingsDialog(ChartWindow host) {
		super(host, Language.get("Chart_settings"), true);
		this.host = host;
		// The box is ticked when the volume is not suppressed.
		toggle.setSelected(!host.getConfig().isSuppressed());
		toggle.addActionListener(new ConfigToggleListener(this, host));
		JButton ok = new JButton(Language.get("OK"));
		ok.addActionListener(e -> {
			host.getController().getChartCanvas().refresh();
			dispose();
		});
		setLayout(new FlowLayout());
		add(toggle);
		add(ok);
		pack();
		setLocationRelativeTo(host);
	}

	/**
	 * Gives other classes in the package the dialog's check box.
	 */
	static AbstractButton getToggle(ChartSettingsDialog d) {
		return d.toggle;
	}
}
