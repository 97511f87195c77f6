package com.ib.chart.charting;

import com.ib.chart.ChartHost;
import com.ib.chart.charting.gui.CustomizePopupWindow;

import solleza.settings.BarSize;
import solleza.settings.BarSizeParser;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jsetting.chart.TwsChartSettings;

import jutils.AppUtil;

import trader.common.FontUtil;

/**
 * Composite control that lets the user directly enter the time period/bar size.
 * It consists of a text field to enter the values and an arrow button that
 * opens a popup.
 */
public class TimePeriodEditor extends JPanel
{
	public JButton getArrowButton()
	{
		return arrowButton;
	}

	public JTextField getTextField()
	{
		return textField;
	}

	public TimePeriodSettings getSettings()
	{
		return settings;
	}

	/**
	 * Represents the parent window bounds of the editor.
	 * The popup should be hidden when these bounds change.
	 */
	private final Rectangle bounds = new Rectangle();

	/**
	 * The text box containing input.
	 */
	private final JTextField textField;
	
	/**
	 * Arrow popup button.
	 */
	private final JButton arrowButton;

	/**
	 * Editor settings.
	 */
	private final TimePeriodSettings settings;
	
	/**
	 * Handles to main window and its host.
	 */
	private final ChartHost chartHost;
	private final Window window;
	
	/**
	 * Simple popup window.
	 */
	private CustomizePopupWindow popup;
	
	/**
	 * Listens to focus changes of the text field.
	 */
	private final FocusAdapter focusListener = new EditorFocusListener(this);

	/**
	 * Listens to the parent window.
	 */
	private final WindowListener windowListener = new EditorWindowListener(this);

	/**
	 * Listens to component events of the parent window.
	 */
	private final ComponentListener componentListener = new EditorComponentListener(this);

	/**
	 * Constructs editor control with default window parent.
	 */
	public TimePeriodEditor(ChartHost host, TimePeriodSettings settings)
	{
		this(host, settings, host.getWindow());
	}

	/**
	 * Constructs editor control with specific parent window.
	 */
	public TimePeriodEditor(ChartHost host, TimePeriodSettings settings, Window window)
	{
		chartHost = host;
		this.settings = settings;
		this.window = window;
		// Take the window bounds before any listener is attached, so boundsChanged() has a
		// baseline to compare against from the start.
		captureBounds();

		// Detect condensed layout mode.
		boolean condensed = settings.isCompact();
		// Compact mode only takes effect for a read-only editor; an editable one keeps the
		// 12-column field and the default font.
		if (condensed)
			condensed = !settings.isEditable();

		// Add theme visual components.
		textField = new JTextField(condensed ? 7 : 12);
		textField.setEditable(settings.isEditable());
		if (condensed)
			textField.setFont(FontUtil.getFont(Font.BOLD));
		final Color highlight = UIManager.getColor("ComboBox.buttonHighlight");
		arrowButton = new PopupArrowButton(this, SwingConstants.SOUTH,
				highlight, highlight, Color.BLACK, highlight);
		arrowButton.setBorder(BorderFactory.createLineBorder(highlight, 1));
        arrowButton.setName("ComboBox.arrowButton");
        arrowButton.setModel(new ArrowButtonModel(this));

		// Add components.
		setLayout(new BorderLayout());
		add(textField, BorderLayout.CENTER);
		add(arrowButton, BorderLayout.EAST);
		
		// Hook button to toggle popupps.
		arrowButton.addActionListener(new TogglePopupListener(this));

		// Hook text field to update the component.
		textField.addActionListener(new UpdatePopupListener(this));

		textField.addKeyListener(new EditorKeyListener(this));

		textField.addFocusListener(focusListener);
		// The listener instances are kept in fields so that detach() can remove exactly these from
		// the window; otherwise the window keeps referring to this editor.
		this.window.addWindowListener(windowListener);
		this.window.addComponentListener(componentListener);

		// Initialize state.
		refreshText();
	}

	/**
	 * Hides popup and releases resources.
	 */
	public void detach()
	{
		textField.removeFocusListener(focusListener);
		window.removeWindowListener(windowListener);
		window.removeComponentListener(componentListener);
		
		// This hides the popup and drops the reference. Unlike disposePopup(), it does not call
		// closePopup().
		showPopup(false);
	}
	
	/**
	 * Invoked when entering invalid values, to reset the text to known values
	 * and to show the customize dialog.
	 */
	private void commitInput()
	{
		// The current input is expected to be invalid.
		boolean invalid = parseInput() == null;
		// Only called after parseInput() returned null; the check fails if the text has since
		// become valid.
		AppUtil.check(invalid);

		// Rewrite the current text using the persisted values.
		refreshText();

		// Show customize dialog with default data.
		showPopup(true);
	}
	
	/**
	 * Parses the text field value and returns and return result.
	 * @return Successfully parsed data; or <code>null</code> if invalid.
	 */
	private TimePeriodData parseInput()
	{
		final String value =  AppUtil.trim(textField.getText());
		// Empty or whitespace-only text is invalid.
		if (!AppUtil.isNotEmpty(value))
			return null;

		// Check if a time period and bar size are entered, e.g.: 1 Week / 1 min
		// We detect this by finding the slash in the text.
		final int slash = value.indexOf('/');
		// A trailing slash, as in "1 W/", leaves no bar size and is rejected. With no slash, -1
		// never reaches length - 1, because the text is non-empty.
		if (slash >= value.length() - 1)
			return null;

		if (slash != -1)
		{
			// Split at the first slash: the part before it is the time period, the part after it
			// the bar size.
			final TimePeriod tp = TimePeriod.parse(
					value.substring(0, slash));

			final BarSize barSize = BarSizeParser.parse(
					value.substring(slash + 1));

			// Ensure values are valid.
			if (settings.isValidCombination(tp, barSize))
				return new TimePeriodData(tp, barSize.getCode(), false);
			else
				return null;
		}
		else
		{
			// Interpret bar size from text, like "5 mins" or "1 min", 12 hrs, 1 W.
			BarSize size = BarSizeParser.parse(value);

			if (settings.isValidBarSize(size))
				return TimePeriodData.forBarSize(size.getCode());
			else
				return null;
		}
	}
	
	/**
	 * Invoked to apply the current text as the new settings of the widget.
	 * For this to be possible, the text needs to be either a time period
	 * or a bar size.
	 */
	private void applyParsedInput()
	{
		// Restore data from current input.
		TimePeriodData data = parseInput();
		if (data == null)
		{
			// Invalid text is replaced with the stored settings, and the customize popup opens.
			commitInput();
			return;
		}

		// Is this data the same as what was configured?
		final TimePeriodData c = currentPeriodData();
		// Unchanged values leave the settings alone and skip refreshText(), so equivalent text
		// stays as the user typed it.
		if (AppUtil.equal(data, c))
			return;

		// Detect change in the category of the data (time period or bar size).
		if (data.isBarSizeOnly())
		{
			// Change in size; keep the existing time period.
			settings.setBarSize(data.getBarSize());
		}
		else
		{
		    // Change in time period and bar size.
			settings.setTimePeriod(data.getTimePeriod(), data.getBarSize());
		}

		// Update GUI.
		refreshText();
	}

	/**
	 * Updates text field from active settings.
	 */
	public void refreshText()
	{
		final String s = TwsChartSettings.formatPeriod(
                settings.getTimePeriod(),
                settings.getBarSize(),
			false);

		// The text, and with it the preferred size, is reset only when the formatted value
		// differs.
		if (!AppUtil.equal(textField.getText(), s))
		{
			// Ensure the preferred size of the text field is reset so that
			// the layout uses the minimum size to fit the text.
			textField.setPreferredSize(null);

			// Reset text as it was explicitly changed by settings.
			textField.setText(s);
		}

		// This hides the popup but keeps the reference, so the next show reuses the same window.
		if (isPopupVisible())
			popup.setVisible(false);
	}
	
	/**
	 * The arrow button drops its pressed look.
	 */
	public void onPopupHidden()
	{
		arrowButton.repaint();
	}

	/**
	 * Hides popup and releases resources.
	 */
	public void disposePopup()
	{
		if (popup != null)
		{
			popup.closePopup();
			popup = null;
		}
	}

	/**
	 * Displays the customize popup window.
	 * @param show <code>true</code> to show; <code>false</code> to hide.
	 */
	private void showPopup(boolean show)
	{
		// The popup window is created lazily and reused until a hide clears the reference.
		if (popup == null && show)
		{
			// Show using manual popup; height and location
			// are precisely calculated to be visible and correctly aligned.
			popup = new CustomizePopupWindow(chartHost, this, window);
			popup.setBackground(UIManager.getColor("ChartMenu.background"));
		}

		if (show)
		{
			// The show is deferred; ShowPopupTask checks for null, so a hide before it runs
			// prevents it.
			SwingUtilities.invokeLater(new ShowPopupTask(this));
		}
		else if (popup != null)
		{
			popup.setVisible(false);
			popup = null;
		}
	}

	/**
	 * Returns <code>true</code> if customize popup window is visible.
	 */
	private boolean isPopupVisible()
	{
		return popup != null && popup.isVisible();
	}

	/**
	 * Returns current time period and bar size represented as data.
	 */
	private TimePeriodData currentPeriodData()
	{
		// This builds the same two shapes as parseInput(), so the equality check in
		// applyParsedInput() compares like with like.
		return settings.isBarSizeOnly()
				? TimePeriodData.forBarSize(settings.getBarSize().getCode())
				: new TimePeriodData(settings.getTimePeriod(), settings.getBarSize().getCode(), false);
	}

	/**
	 * Records the current bounds of the parent window.
	 */
	private void captureBounds()
	{
		bounds.setBounds(
				window.getX(), window.getY(),
				window.getWidth(), window.getHeight());
	}

	/**
	 * Returns <code>true</code> if size or location changed.
	 */
	private boolean boundsChanged()
	{
		// Any change in x, y, width or height counts; the baseline comes from the last
		// captureBounds().
		if (window.getX() != bounds.x)
			return true;

		if (window.getY() != bounds.y)
			return true;

		if (window.getWidth() != bounds.width)
			return true;

		if (window.getHeight() != bounds.height)
			return true;

		return false;
	}

	/**
	 * Package-level accessors for the helper listener and task classes.
	 */
	static boolean popupVisibleOf(TimePeriodEditor editor)
	{
		return editor.isPopupVisible();
	}

	static void applyInputOf(TimePeriodEditor editor)
	{
		editor.applyParsedInput();
	}

	static void showPopupOf(TimePeriodEditor editor, boolean show)
	{
		editor.showPopup(show);
	}

	static boolean boundsChangedOf(TimePeriodEditor editor)
	{
		return editor.boundsChanged();
	}

	static void captureBoundsOf(TimePeriodEditor editor)
	{
		editor.captureBounds();
	}

	static CustomizePopupWindow popupOf(TimePeriodEditor editor)
	{
		return editor.popup;
	}
}
