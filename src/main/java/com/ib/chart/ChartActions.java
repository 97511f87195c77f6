/*
 * Builds the commands of a chart window's menus as action objects that work on the one ChartView
 * the controller returns. File commands go through withFile, which shows a file chooser and turns
 * any exception from the task into an error dialog. Text commands go through ask, which passes the
 * reply on only when there is text. Annotation commands place items using the first and last bars
 * and the price range of series 0 in the view's OHLC dataset. Display options are SettingToggle
 * actions, each flipping one named flag in the controller's settings before the chart is
 * refreshed.
 */
package com.ib.chart;

import java.awt.Color;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.OHLCDataset;

import jclient.AppContext;
import jclient.ContractDetails;
import jsetting.chart.ChartArrow;
import jsetting.chart.TwsAxisMarker;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;
import jsetting.chart.TwsChartAnnotation.ArrowType;
import jsetting.chart.TwsTextAnnotation;
import jutils.AppUtil;
import jutils.CheckMenuItem;
import trader.action.IconAction;
import trader.action.MenuAction;

import com.ib.chart.charting.ChartView;

/** The commands of a chart window's menus. */
public class ChartActions {
	/**
	 * Retracement levels as fractions of the high-low range: 0 is drawn at the highest high and 1
	 * at the lowest low.
	 */
	private static final double[] FIBONACCI = {0, 0.236, 0.382, 0.5, 0.618, 1};
	private final ChartController c;
	private final ChartView view;
	private final IconAction saveChart, openChart, saveLayout, openLayout, export, print, pageSetup, undo, redo, copy,
			paste, removeAll, text, line, trendLine, commentary, fibonacci, clear, adjust;
	private final MenuAction close, adjustments;
	private final Action crosshair, legend, display, snap, hover, order, quickOrder, trade, fullPrecision;
	/**
	 * The up and down arrow commands; these are the only actions getActions hands out.
	 */
	private final List<MenuAction> arrows;

	/**
	 * The view must be read from the controller first: method references such as view::undo bind
	 * their receiver when they are created, and a null view would throw here.
	 */
	ChartActions(ChartController c, ChartWindow window) {
		this.c = c;
		this.view = c.getChartCanvas();
		saveChart = new ChartCommand("Save_chart", () -> withFile(true, view::saveImage));
		openChart = new ChartCommand("Open_chart", this::openChart);
		saveLayout = new ChartCommand("Save_layout", () -> withFile(true, f -> ChartLayout.save(c.getSettings(), f)));
		// After the file's period, bar size and flags are applied, refresh redraws with the new
		// flags and reload loads the bars again for the new period and bar size.
		openLayout = new ChartCommand("Open_layout", () -> withFile(false, f -> {
			ChartLayout.apply(c.getSettings(), f);
			view.refresh();
			view.reload();
		}));
		export = new ChartCommand("Export_data", () -> withFile(true, view::export));
		// The chart area is bound when this command is made, so printing always uses the area the
		// view had at construction.
		print = new ChartCommand("Print", view.getChartArea()::createChartPrintJob);
		pageSetup = new ChartCommand("Page_setup", () -> PrinterJob.getPrinterJob().pageDialog(PrinterJob.getPrinterJob().defaultPage()));
		close = new CloseWindowAction(window, "Close", null);
		undo = new ChartCommand("Undo", view::undo);
		redo = new ChartCommand("Redo", view::redo);
		copy = new ChartCommand("Copy", view::copy);
		paste = new ChartCommand("Paste", view::paste);
		removeAll = new ChartCommand("Remove_all", () -> view.clear(true));
		// The text is placed at the last bar's time and at the highest high of all bars.
		text = new ChartCommand("Text", () -> ask("Text", s -> view.add(new TwsTextAnnotation(s, lastX(), high(1)))));
		line = new ChartCommand("Horizontal_line", () -> view.add(new TwsAxisMarker(true, close(lastIndex()), null)));
		// The trend line runs from the first bar's close to the last bar's close.
		trendLine = new ChartCommand("Trend_Line", () -> view.add(new TwsChartAnnotation(x(0), close(0), lastX(), close(lastIndex()))));
		commentary = new ChartCommand("Commentary", () -> ask("Commentary", s -> view.add(new TextTitle(s))));
		fibonacci = new ChartCommand("Fibonacci_Retracement", this::addFibonacci);
		clear = new ChartCommand("Clear_annotations", () -> view.clear(false));
		// The up arrow passes -1, so its tail sits below the last close and it points up; the down
		// arrow passes 1.
		arrows = List.of(new ChartCommand("Up_arrow", () -> addArrow(-1)), new ChartCommand("Down_arrow", () -> addArrow(1)));
		crosshair = new SettingToggle(c, "Crosshair", "crosshair");
		legend = new SettingToggle(c, "Legend", "legend");
		display = new SettingToggle(c, "Data_display", "display");
		snap = new SettingToggle(c, "Snap_to_data", "snap");
		hover = new SettingToggle(c, "Hover_tooltips", "hover");
		order = new SettingToggle(c, "Order_panel", "order");
		quickOrder = new SettingToggle(c, "Quick_order_panel", "quickOrder");
		trade = new SettingToggle(c, "Trades", "trade");
		fullPrecision = new SettingToggle(c, "Full_precision", "fullPrecision");
		// Flips the active graph's dividend adjustment and reloads the view so the bars follow the
		// new setting.
		adjust = new ChartCommand("Adjust_for_dividends", () -> {
			c.getSettings().getActiveGraph().setAdjusted(!c.getSettings().getActiveGraph().isAdjusted());
			view.reload();
		});
		adjustments = new ChartCommand("Chart_settings", () -> new ChartSettingsDialog(window).setVisible(true));
	}

	private interface FileTask {
		void run(File f) throws Exception;
	}

	/**
	 * The flag picks the save dialog or the open dialog. Cancelling or closing the chooser runs
	 * nothing. A checked or unchecked exception from the task is shown as an error with its
	 * message.
	 */
	private void withFile(boolean save, FileTask task) {
		JFileChooser chooser = new JFileChooser();
		if ((save ? chooser.showSaveDialog(view) : chooser.showOpenDialog(view)) == JFileChooser.APPROVE_OPTION) {
			try {
				task.run(chooser.getSelectedFile());
			} catch (Exception e) {
				AppUtil.showError(view, e.getMessage());
			}
		}
	}

	/**
	 * The key is looked up for the prompt. The continuation runs only if AppUtil.hasText accepts
	 * the reply; JOptionPane returns null on cancel.
	 */
	private void ask(String key, java.util.function.Consumer<String> then) {
		String s = JOptionPane.showInputDialog(view, ji18n.Language.get(key));
		if (AppUtil.hasText(s)) {
			then.accept(s);
		}
	}

	/**
	 * The symbol is trimmed before the registry lookup. An unknown symbol opens nothing. A known
	 * one goes through ChartWindow.open, which brings forward a window already charting that
	 * contract.
	 */
	private void openChart() {
		ask("Symbol", s -> {
			ContractDetails cd = AppContext.getInstance().getContractRegistry().lookup(s.trim());
			if (cd != null) {
				ChartWindow.open(cd);
			}
		});
	}

	private OHLCDataset bars() {
		return view.getBars();
	}

	/**
	 * With no bars this is -1.
	 */
	private int lastIndex() {
		return bars().getItemCount(0) - 1;
	}

	private double x(int i) {
		return bars().getXValue(0, i);
	}

	private double lastX() {
		return x(lastIndex());
	}

	private double close(int i) {
		return bars().getCloseValue(0, i);
	}

	/** The highest (1) or lowest (-1) price of the bars, as a positive number. */
	private double high(int sign) {
		// For -1, each low is negated and the largest negation is kept, so multiplying by the sign
		// gives the lowest low. For lows 5, 3 and 4 the negations are -5, -3 and -4; the largest
		// is -3, and -1 times -3 gives 3. With no bars the loop doesn't run and the result is sign
		// times -Double.MAX_VALUE.
		double r = -Double.MAX_VALUE;
		for (int i = 0; i <= lastIndex(); i++) {
			r = Math.max(r, sign > 0 ? bars().getHighValue(0, i) : -bars().getLowValue(0, i));
		}
		return sign * r;
	}

	/**
	 * Each level is hi minus f times the range, labelled f as a percent with one decimal. For hi
	 * 110 and lo 100, f 0.382 gives 110 - 3.82 = 106.18, and Math.round(382) / 10.0 gives the
	 * label "38.2%". The levels for 0 and 1 are labelled "0.0%" and "100.0%".
	 */
	private void addFibonacci() {
		double hi = high(1), lo = high(-1);
		for (double f : FIBONACCI) {
			TwsAxisMarker m = new TwsAxisMarker(true, hi - (hi - lo) * f, Math.round(f * 1000) / 10.0 + "%");
			m.setColor(Color.GRAY);
			view.add(m);
		}
	}

	/** An arrow pointing at the last price from below (-1) or above (1). */
	private void addArrow(int side) {
		// This local c hides the controller field. The tail is a tenth of the price range from the
		// last close, at the same time value, so the arrow is vertical. For a range of 20, a close
		// of 105 and side -1, the tail is at 103 and the head at 105.
		double c = close(lastIndex());
		TwsChartAnnotation a = new TwsChartAnnotation(lastX(), c + side * (high(1) - high(-1)) / 10, lastX(), c);
		a.setArrow(ArrowEnd.END, new ChartArrow(ArrowType.LINE));
		view.add(a);
	}

	public Iterable<MenuAction> getActions() { return arrows; }
	public IconAction getSaveChartAction() { return saveChart; }
	public IconAction getSaveLayoutAction() { return saveLayout; }
	public IconAction getOpenChartAction() { return openChart; }
	public IconAction getOpenLayoutAction() { return openLayout; }
	public IconAction getExportAction() { return export; }
	public IconAction getPrintAction() { return print; }
	public IconAction getPageSetupAction() { return pageSetup; }
	public MenuAction getCloseAction() { return close; }
	public IconAction getUndoAction() { return undo; }
	public IconAction getRedoAction() { return redo; }
	public IconAction getCopyAction() { return copy; }
	public IconAction getPasteAction() { return paste; }
	public IconAction getRemoveAllAction() { return removeAll; }
	public IconAction getTextAnnotationAction() { return text; }
	public IconAction getLineAnnotationAction() { return line; }
	public IconAction getTrendLineAction() { return trendLine; }
	public IconAction getCommentaryAction() { return commentary; }
	public IconAction getFibonacciAction() { return fibonacci; }
	public IconAction getClearAnnotationsAction() { return clear; }
	public Action getCrosshairAction() { return crosshair; }
	public Action getLegendAction() { return legend; }
	public Action getDisplayAction() { return display; }
	public Action getSnapAction() { return snap; }
	public Action getHoverAction() { return hover; }
	public Action getOrderAction() { return order; }
	public Action getQuickOrderAction() { return quickOrder; }
	public Action getTradeAction() { return trade; }
	public IconAction getAdjustAction() { return adjust; }
	public MenuAction getAdjustmentsAction() { return adjustments; }

	/** The price format items. */
	public void addAdjustmentItems(JPopupMenu menu) {
		// The check state is read from the settings only when the item is built.
		CheckMenuItem item = new CheckMenuItem(fullPrecision);
		item.setSelected(c.getSettings().isFullPrecision());
		menu.add(item);
	}
}
