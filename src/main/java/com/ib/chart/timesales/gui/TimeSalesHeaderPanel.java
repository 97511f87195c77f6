package com.ib.chart.timesales.gui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

import jhmds.settings.TimeSalesConfig;
import ji18n.Language;

/** The period row: previous, now, next, a start time, and the smallest trade size shown. */
public class TimeSalesHeaderPanel extends JPanel {
	private final TimeSalesWindow window;
	private final JSpinner start = new JSpinner(new SpinnerDateModel());
	private final JSpinner minSize = new JSpinner(new SpinnerNumberModel(0, 0, 1000000, 100));
	private final JLabel live = new JLabel();

	public TimeSalesHeaderPanel(TimeSalesWindow window) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.window = window;
		start.setEditor(new JSpinner.DateEditor(start, "MM/dd HH:mm"));
		String saved = window.getContent().get("minSize");
		minSize.setValue(saved == null ? 0 : Integer.parseInt(saved));
		button("<", window::onPrevBar);
		button("Now", window::onNow);
		button(">", window::onNextBar);
		add(start);
		button("Go", () -> window.onStartSelected(start.getValue()));
		add(new JLabel(Language.get("Min_size")));
		add(minSize);
		minSize.addChangeListener(e -> window.refreshAll());
		add(live);
	}

	private void button(String text, Runnable r) {
		JButton b = new JButton(Language.get(text));
		b.addActionListener(e -> r.run());
		add(b);
	}

	void setLive(boolean on) {
		live.setText(on ? Language.get("LIVE") : "");
	}

	/** The size filter suits stocks, traded in round lots. */
	void setStockMode(boolean stock) {
		minSize.setEnabled(stock);
	}

	public void refresh() {
		TimeSalesConfig config = window.getConfig();
		setBackground(config.getColors().getBackgroundColor());
		live.setForeground(config.getColors().getForegroundColor());
	}

	public void saveSettings() {
		window.getContent().put("minSize", minSize.getValue());
	}

	public int getDisplayOptions() {
		return (Integer) minSize.getValue();
	}
}
