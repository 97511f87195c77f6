/*
 * Lays out a TitlePane in a single row 16 pixels high. Each call rebuilds two lists from the
 * pane's current state: one placed from x 0 rightward and one placed from the right edge leftward.
 * If their combined preferred widths exceed the pane width, components are dropped in a fixed
 * order, or one shrinkable component gets a reduced size stored as a client property. Visibility
 * then follows list membership. The minimum and preferred sizes sum the widths of both lists, with
 * a fixed height of 16.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;

import jutils.AppUtil;

class TitlePaneLayout implements LayoutManager {
	
	private TitlePaneLayout(TitlePane titlePane) {
		this.titlePane = titlePane;
		// The spacers are created once and reused in every list, so visibility and removal match
		// them by identity.
		iconGap = new TitlePaneSpacer(this.titlePane, 4);
		titleGap = new TitlePaneSpacer(this.titlePane, 10);
		minimizeGap = new TitlePaneSpacer(this.titlePane, 5);
		restoreGap = new TitlePaneSpacer(this.titlePane, 5);
		closeGap = new TitlePaneSpacer(this.titlePane, 5);
	}

	/**
	 * Callers outside this class must pass a PrivateConstructorTag; the tag itself is not used.
	 */
	TitlePaneLayout(TitlePane titlePane, PrivateConstructorTag tag) {
		this(titlePane);
	}
 
	public void addLayoutComponent(String name, Component c) { }
	public void removeLayoutComponent(Component c) { }
	
	public Dimension minimumLayoutSize(Container c) {
		// paleTheme is fixed at true. When packed (JFrame's default decoration flag) is false, the
		// icon, name and title labels, window buttons, title gap and subtitle are left out.
		boolean paleTheme = true;
		boolean packed = JFrame.isDefaultLookAndFeelDecorated();
		List<JComponent> leftComps = buildLeftComponents(paleTheme, packed);
		List<JComponent> rightComps = buildRightComponents(paleTheme, packed);
		// Minimum width sums the minimum widths of both full lists, with no reduction applied.
		int width = sumMinimumWidths(leftComps) + sumMinimumWidths(rightComps);
		return new Dimension(width, 16);
	}
	
	public Dimension preferredLayoutSize(Container c) {
		boolean paleTheme = true;
		boolean packed = JFrame.isDefaultLookAndFeelDecorated();
		List<JComponent> leftComps = buildLeftComponents(paleTheme, packed);
		List<JComponent> rightComps = buildRightComponents(paleTheme, packed);
		int width = sumPreferredWidths(leftComps) + sumPreferredWidths(rightComps);
		return new Dimension(width, 16);
	}
	
	public void layoutContainer(Container c) {
		boolean paleTheme = true;
		boolean packed = JFrame.isDefaultLookAndFeelDecorated();
		List<JComponent> leftComps = buildLeftComponents(paleTheme, packed);
		List<JComponent> rightComps = buildRightComponents(paleTheme, packed);
		
		int width = c.getWidth();
		
		// This call may remove entries from both lists and tag one component with a reduced size,
		// so it must run before visibility and placement.
		reduceWidths(width, leftComps, rightComps);
		
		// Components in the full list but in neither row list are hidden; null entries are
		// skipped.
		updateVisibility(allComponents(), leftComps, rightComps);
		
		placeLeftAligned(leftComps);
		placeRightAligned(width, rightComps);
	}
	
	/**
	 * The first entry goes at the right edge and each later one to its left, using preferred width
	 * only. Example: width 300 with entries 4 and 20 wide places them at x 296 and x 276.
	 */
	private void placeRightAligned(int width, List<JComponent> components) {
		int x = width;
		for (JComponent c : components) {
			int w = c.getPreferredSize().width;
			x -= w;
			c.setBounds(x, 0, w, 16);
		}
	}
	
	private void placeLeftAligned(List<JComponent> components) {
		int x = 0;
		for (JComponent c : components) {
			Dimension s = (Dimension)c.getClientProperty(REDUCED_SIZE_KEY);
			Dimension p = c.getPreferredSize();
			
			int height, width;
				// Height is capped at 16 and centered vertically; for example, a preferred height
				// of 10 gives y 3.
				height = p.height > 16 ? 16 : p.height;
				width = p.width;
				// A reduced size overrides both dimensions and is cleared once used, so it lasts
				// for one layout only.
				if (s != null) {
					height = s.height;
					width = s.width;
					c.putClientProperty(REDUCED_SIZE_KEY, null);
				}
			c.setBounds(x,  (16 - height) / 2, width, height);
			x += width;
		}
	}
	
	private void updateVisibility(List<JComponent> allComps,
			List<JComponent> leftComps,
			List<JComponent> rightComps) {
		for (JComponent c : allComps) {
			if (c != null) {
				boolean visible = leftComps.contains(c);
				visible = visible ? true : rightComps.contains(c);
				c.setVisible(visible);
			}
		}
	}
	
	// Removes components in reducible order (or shrinks a shrinkable one)
	// until the preferred widths fit into the available width.
	private void reduceWidths(int width,
			List<JComponent> leftComps,
			List<JComponent> rightComps) {
		// remainingWidth is the overflow; zero or less means everything fits and the lists stay
		// unchanged.
		int remainingWidth = 
				sumPreferredWidths(leftComps) +
				sumPreferredWidths(rightComps) - width;
		
		if (remainingWidth > 0) {
			List<JComponent> shrinkable = shrinkableComponents();
				// Candidates are visited in reducibleComponents order. Nulls are skipped, and
				// entries in neither list count as width 0, so nothing is removed for them.
				for (JComponent c : reducibleComponents()) {
					if (c != null) {
						boolean isLeft = leftComps.contains(c);
						boolean isRight = rightComps.contains(c);
						int w = (isLeft || isRight) ? 
								c.getPreferredSize().width : 0;
						boolean isShrinkable = shrinkable.contains(c);
						isLeft = isShrinkable ? ((w > remainingWidth) ? true : isLeft) : isLeft;
						// A shrinkable component wider than the overflow is kept with a reduced
						// size and ends the loop. Example: with an overflow of 30, a title label
						// 100 wide becomes 70x16.
						if (isShrinkable) {
							if (w > remainingWidth) {
								c.putClientProperty(REDUCED_SIZE_KEY,
										new Dimension(w - remainingWidth, 16));
								remainingWidth = 0;
								break;
							}
						}
						
						// Any other candidate is removed from the list holding it, checking the
						// left list first, and its width counts against the overflow. Example:
						// with an overflow of 30, removing a menu bar 20 wide leaves 10.
						if (isLeft) leftComps.remove(c);
						else if (isRight) rightComps.remove(c);
						
						remainingWidth -= w;
						// If the candidates run out first, the remaining lists are placed anyway.
						if (remainingWidth <= 0) break;
					}
				}
		}
	}
	
	private int sumPreferredWidths(List<JComponent> components) {
		int width = 0;
		for (JComponent c : components) {
			width += c.getPreferredSize().width;
		}
		return width;
	}
	
	private int sumMinimumWidths(List<JComponent> components) {
		int width = 0;
		for (JComponent c : components) {
			width += c.getMinimumSize().width;
		}
		return width;
	}
	
	/**
	 * The order here is the left-to-right placement order. The name, title and status labels are
	 * added only when their text is non-empty.
	 */
	private List<JComponent> buildLeftComponents(boolean paleTheme, boolean packed) {
		List<JComponent> leftComps = new ArrayList<JComponent>();
		leftComps.add(iconGap);
		if (packed && TitlePane.iconLabelOf(titlePane) != null) {
			leftComps.add(TitlePane.iconLabelOf(titlePane));
		}
		JComponent c = TitlePane.leftComponentOf(titlePane);
		if (c != null) {
			leftComps.add(TitlePane.leftComponentOf(titlePane));
			leftComps.add(restoreGap);
		}
		if (packed) {
			// When packed, the name and title labels are dereferenced without null checks; the
			// status label always is.
			if (AppUtil.hasText(TitlePane.nameLabelOf(titlePane).getText())) {
				leftComps.add(TitlePane.nameLabelOf(titlePane));
			}
			if (AppUtil.hasText(TitlePane.titleLabelOf(titlePane).getText())) {
				leftComps.add(TitlePane.titleLabelOf(titlePane));
			}
		}
		c = TitlePane.rightComponentOf(titlePane);
		if (c != null) {
			leftComps.add(TitlePane.rightComponentOf(titlePane));
			leftComps.add(closeGap);
		}
		
		boolean visible = (TitlePane.menuBarOf(titlePane) != null);
		visible &= paleTheme;
		if (visible) leftComps.add(TitlePane.menuBarOf(titlePane));
		visible = AppUtil.hasText(TitlePane.statusLabelOf(titlePane).getText());
		if (visible) leftComps.add(TitlePane.statusLabelOf(titlePane));
		
		return leftComps;
	}
	
	/**
	 * Entries are placed from the right edge inward, so the icon gap sits at the far right,
	 * followed by the window buttons, buttons, subtitle and menu item.
	 */
	private List<JComponent> buildRightComponents(boolean paleTheme, boolean packed) {
		List<JComponent> rightComps = new ArrayList<JComponent>();
		rightComps.add(iconGap);
		boolean visible = packed;
		if (visible) {
			rightComps.add(TitlePane.menuButtonOf(titlePane));
			// The maximize button is left out for an UnmaximizableWindow.
			visible = !(TitlePane.windowOf(titlePane) instanceof UnmaximizableWindow);
			if (visible) {
				rightComps.add(TitlePane.maximizeButtonOf(titlePane));
			}
			visible = TitlePane.isGroupWindowOf(titlePane);
			// Minimize appears only for group windows whose minimize button action is enabled.
			visible = visible ? TitlePane.minimizeButtonOf(titlePane).getAction().isEnabled() : false;
			if (visible) {
				rightComps.add(TitlePane.minimizeButtonOf(titlePane));
			}
			rightComps.add(TitlePane.closeButtonOf(titlePane));
			if (paleTheme) rightComps.add(titleGap);
		}
		addButtons(rightComps);
		if (packed && paleTheme) {
			rightComps.add(TitlePane.subtitleLabelOf(titlePane));
		}
		if (TitlePane.menuItemOf(titlePane) != null) {
			rightComps.add(TitlePane.menuItemOf(titlePane));
		}
		
		return rightComps;
	}
	
	/**
	 * This list may hold nulls. The spacers are not in it, so this layout never changes their
	 * visibility.
	 */
	private List<JComponent> allComponents() {
		List<JComponent> allComps = new ArrayList<JComponent>();
		allComps.add(TitlePane.iconLabelOf(titlePane));
		allComps.add(TitlePane.leftComponentOf(titlePane));
		allComps.add(TitlePane.nameLabelOf(titlePane));
		allComps.add(TitlePane.titleLabelOf(titlePane));
		allComps.add(TitlePane.rightComponentOf(titlePane));
		allComps.add(TitlePane.menuBarOf(titlePane));
		allComps.add(TitlePane.statusLabelOf(titlePane));
		allComps.add(TitlePane.menuButtonOf(titlePane));
		allComps.add(TitlePane.maximizeButtonOf(titlePane));
		allComps.add(TitlePane.minimizeButtonOf(titlePane));
		allComps.add(TitlePane.closeButtonOf(titlePane));
		allComps.addAll(TitlePane.extraButtonsOf(titlePane));
		allComps.add(TitlePane.customButtonOf(titlePane));
		allComps.add(TitlePane.leadingButtonOf(titlePane));
		allComps.add(TitlePane.trailingButtonOf(titlePane));
		allComps.add(TitlePane.pushButtonOf(titlePane));
		allComps.add(TitlePane.subtitleLabelOf(titlePane));
		allComps.add(TitlePane.menuItemOf(titlePane));
		
		return allComps;
	}
	
	/**
	 * This is the drop order under overflow: menu bar and labels first, then gaps and added
	 * buttons, with the close, minimize and maximize buttons last.
	 */
	private List<JComponent> reducibleComponents() {
		List<JComponent> components = new ArrayList<JComponent>();
		components.add(TitlePane.menuBarOf(titlePane));
		components.add(TitlePane.statusLabelOf(titlePane));
		components.add(TitlePane.titleLabelOf(titlePane));
		components.add(TitlePane.nameLabelOf(titlePane));
		components.add(TitlePane.subtitleLabelOf(titlePane));
		components.add(minimizeGap);
		components.add(restoreGap);
		components.add(TitlePane.leftComponentOf(titlePane));
		components.add(closeGap);
		components.add(TitlePane.rightComponentOf(titlePane));
		components.add(TitlePane.pushButtonOf(titlePane));
		components.add(TitlePane.trailingButtonOf(titlePane));
		components.add(TitlePane.leadingButtonOf(titlePane));
		components.add(TitlePane.customButtonOf(titlePane));
		components.addAll(TitlePane.extraButtonsOf(titlePane));
		components.add(titleGap);
		components.add(TitlePane.closeButtonOf(titlePane));
		components.add(TitlePane.minimizeButtonOf(titlePane));
		components.add(TitlePane.maximizeButtonOf(titlePane));
		
		return components;
	}
	
	/**
	 * Only these components may be given a reduced size instead of being removed.
	 */
	private List<JComponent> shrinkableComponents() {
		List<JComponent> components = new ArrayList<JComponent>();
		components.add(TitlePane.menuBarOf(titlePane));
		components.add(TitlePane.titleLabelOf(titlePane));
		components.add(TitlePane.statusLabelOf(titlePane));
		components.add(TitlePane.nameLabelOf(titlePane));
		components.add(TitlePane.leftComponentOf(titlePane));
		components.add(TitlePane.rightComponentOf(titlePane));
		
		return components;
	}
	
	private void addButtons(List<JComponent> rightComps) {
		int size = rightComps.size();
		rightComps.addAll(TitlePane.extraButtonsOf(titlePane));
		if (TitlePane.customButtonOf(titlePane) != null) {
			rightComps.add(TitlePane.customButtonOf(titlePane));
		}
		if (TitlePane.leadingButtonOf(titlePane) != null) {
			rightComps.add(TitlePane.leadingButtonOf(titlePane));
		}
		if (TitlePane.trailingButtonOf(titlePane) != null) {
			rightComps.add(TitlePane.trailingButtonOf(titlePane));
		}
		if (TitlePane.pushButtonOf(titlePane) != null) {
			rightComps.add(TitlePane.pushButtonOf(titlePane));
		}
		// minimizeGap is appended only when the size comparison shows at least one button was
		// added.
		if (rightComps.size() != size) {
			rightComps.add(minimizeGap);
		}
	}
	
	final TitlePane titlePane;
	
	private JComponent iconGap;
	private JComponent titleGap;
	private JComponent minimizeGap;
	private JComponent restoreGap;
	private JComponent closeGap;
	
	private static final boolean defaultFlag = false;
	
	/**
	 * Client property key under which reduceWidths stores a one-time size for placeLeftAligned.
	 */
	private static final String REDUCED_SIZE_KEY = "reducedSize";
}
