/*
 * Lays out a BladeRootPane. When its UI is not collapsed, the layered and glass panes fill the
 * inner area, and the menu bar holder, title pane and content pane are stacked downward from y 0.
 * On every layout, collapsed or not, the menu bar's visibility then follows the UI, and the
 * layered and content panes are shown only while expanded. Both size calculations add the content
 * pane size, the menu holder height, a 12-pixel allowance for decorated frames, the UI's extra
 * height and the root pane insets.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

import jutils.AppUtil;

public class RootPaneLayout implements LayoutManager {
	
	public RootPaneLayout(BladeRootPane pane) {
		this.rootPane = pane;
	}
	
	public void addLayoutComponent(String name, Component comp) { }
	
	public void removeLayoutComponent(Component comp) { }
	
	public void layoutContainer(Container parent) {
		// A frame style of NONE gives an offset of 0; any other style uses the pane's border inset
		// on every side. Example: with inset 4, zero insets and width 400, the layered pane is 392
		// wide at x 4.
		int offset = BladeRootPane.uiOf(rootPane).getFrameStyle() == JRootPane.NONE
				? 0
				: rootPane.getBorderInset();
		int inset = offset;

		Insets i = rootPane.getInsets();
		JLayeredPane lp = rootPane.getLayeredPane();
		JMenuBar menuBar = rootPane.getJMenuBar();
		Container contents = rootPane.getContentPane();
		
		if (!BladeRootPane.uiOf(rootPane).isCollapsed()) {
			Rectangle b = parent.getBounds();
			int w = b.width - i.right - i.left;
			int h = b.height - i.top - i.bottom;
			
			if (lp != null) {
				lp.setBounds(i.left + offset, i.top + inset, w - offset - offset,
						h - inset - inset);
			}
			Component glassPane = rootPane.getGlassPane();
			if (glassPane != null) {
				glassPane.setBounds(i.left, i.top, w, h);
			}
			int nextY = 0;
			// The holder receives the current menu bar on each layout, before its preferred height
			// is read.
			BladeRootPane.menuBarHolderOf(rootPane).setMenuBar(menuBar);
			
			int menuHeight = BladeRootPane.menuBarHolderOf(rootPane).getPreferredSize().height;
			// Any nonzero preferred height is replaced by a fixed 17 (16 plus 1). A zero height
			// leaves the holder unplaced and puts the title pane at y 0.
			if (menuHeight > 0) {
				menuHeight = 16 + 1;
				BladeRootPane.menuBarHolderOf(rootPane).setBounds(0, nextY,
						w - offset - offset, menuHeight);
				nextY += menuHeight;
			}
			TitleBar titlePane = BladeRootPane.uiOf(rootPane).getTitlePane();
			int titleHeight = titlePane.getPreferredSize().height;
			titlePane.setBounds(0, nextY, w - offset - offset,
					titleHeight);
			nextY += titleHeight;
			// Records the menu bar's current visibility in the UI before the block below sets that
			// visibility from isMenuBarVisible.
			BladeRootPane.uiOf(rootPane).setMenuBarShown(menuBar == null ? false : menuBar.isVisible());
			
			if (contents != null) {
				// Content starts at x offset and loses four offsets of width; for example, w 400
				// and offset 4 give a width of 384. Its height comes from contentHeight, given the
				// inner height, the y already used and the inset.
				contents.setBounds(offset, nextY, w - offset - offset - offset - offset, 
						rootPane.contentHeight(h, nextY, inset));
			}
		}
		
		// Any exception while setting visibility is logged, and the layout call still returns
		// normally.
		try {
			if (menuBar != null) {
				menuBar.setVisible(BladeRootPane.uiOf(rootPane).isMenuBarVisible());
			}
			// The layered and content panes are hidden while collapsed.
			boolean collapsed = BladeRootPane.uiOf(rootPane).isCollapsed();
			boolean b = !collapsed;
			if (lp != null) lp.setVisible(b);
			if (contents != null) contents.setVisible(b);
		} catch (Exception e) {
			AppUtil.logException(e);
		}
	}
	
	public Dimension minimumLayoutSize(Container parent) {
		boolean expanded = !BladeRootPane.uiOf(rootPane).isCollapsed();
		
		Dimension cpd = rootPane.getContentPane().getMinimumSize();
		// When collapsed, the content pane's minimum size is fetched but adds nothing, so only the
		// holder, frame allowance, extra height and insets remain.
		int w = expanded ? cpd.width : 0;
		int h = expanded ? cpd.height : 0;
		
		h += BladeRootPane.menuBarHolderOf(rootPane).getMinimumSize().height;
		int frameStyle = BladeRootPane.uiOf(rootPane).getFrameStyle();
		boolean decorated = frameStyle != JRootPane.NONE;
		// Decorated frames add 12 to both width and height. Example: content 200x100, holder 17,
		// extra height 20 and zero insets give 212x149.
		int lateral = decorated ? 12 : 0;
		h += lateral + BladeRootPane.uiOf(rootPane).getExtraHeight();
		
		Insets i = rootPane.getInsets();
		w += lateral + i.left + i.right;
		h += i.top + i.bottom;
		
		return new Dimension(w, h);
	}
	
	public Dimension preferredLayoutSize(Container parent) {
		// Unlike the minimum size, the preferred size always includes the content pane, collapsed
		// or not.
		Dimension cpd = rootPane.getContentPane().getPreferredSize();
		
		int w = cpd.width;
		int h = cpd.height;
		
		h += BladeRootPane.menuBarHolderOf(rootPane).getPreferredSize().height;
		int frameStyle = BladeRootPane.uiOf(rootPane).getFrameStyle();
		boolean decorated = frameStyle != JRootPane.NONE;
		int lateral = decorated ? 12 : 0;
		h += lateral + BladeRootPane.uiOf(rootPane).getExtraHeight();
		
		Insets i = rootPane.getInsets();
		w += lateral + i.left + i.right;
		h += i.top + i.bottom;
		
		return new Dimension(w, h);
	}
	
	final BladeRootPane rootPane;
}
