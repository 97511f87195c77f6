package jalrotor.portfolio;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import trader.common.tag.TaggedMenu;

/** The portfolio popup with its date range submenu. */
public class PortfolioMenuSource extends JPopupMenu {
	private final JMenu dateRangeMenu = new TaggedMenu("Date_Range");

	public PortfolioMenuSource() {
		add(dateRangeMenu);
	}

	public JMenu getDateRangeMenu() {
		return dateRangeMenu;
	}
}
