package com.ib.chart.timesales.gui;

import java.awt.FlowLayout;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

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
	private final JSpinner.DateEditor startEditor = new JSpinner.DateEditor(start, "MM/dd HH:mm");
	private final JSpinner minSize = new JSpinner(new SpinnerNumberModel(0, 0, 1000000, 100));
	private final JLabel live = new JLabel();

	public TimeSalesHeaderPanel(TimeSalesWindow window) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.window = window;
		start.setEditor(startEditor);
		String saved = window.getContent().get("minSize");
		minSize.setValue(saved == null ? 0 : Integer.parseInt(saved));
		button("<", window::onPrevBar);
		button("Now", window::onNow);
		button(">", window::onNextBar);
		add(start);
		button("Go", () -> window.onStartSelected(getStart()));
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

	/**
	 * The start as typed, in the window's zone; the editor shows no year, so it is the current one. The text
	 * is taken at once, as the editor would take it only after Go (on losing the focus, later).
	 */
	private Date getStart() {
		try {
			start.commitEdit();
		} catch (ParseException e) {
			// not a time: the last start stays
		}
		Calendar c = Calendar.getInstance(startEditor.getFormat().getTimeZone());
		int year = c.get(Calendar.YEAR);
		c.setTime((Date) start.getValue());
		c.set(Calendar.YEAR, year);
		return c.getTime();
	}

	/** The start is typed in the zone the table shows. */
	void setTimeZone(TimeZone zone) {
		startEditor.getFormat().setTimeZone(zone);
		startEditor.getTextField().setValue(start.getValue());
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
