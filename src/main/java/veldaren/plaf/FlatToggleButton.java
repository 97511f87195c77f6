/*
 * A TagButton that uses the shared FlatButtonUI and keeps its own selected flag, separate from the
 * button model, read and written through getSelectedState and setSelectedState.
 */
package veldaren.plaf;

import javax.swing.Icon;

import trader.common.tag.MenuTag;
import trader.common.tag.TagButton;

public class FlatToggleButton extends TagButton {
	
	private boolean selected = false;
	
	public boolean getSelectedState() {
		return selected;
	}
	
	public void setSelectedState(boolean selected) {
		this.selected = selected;
	}
		
	public FlatToggleButton(MenuTag mTag) {
		super(mTag);
		setUI(FlatButton.FlatButtonUI.SHARED_UI);
	}
	
	public FlatToggleButton(MenuTag mTag, Icon icon) {
		// This constructor passes only the tag's label and the icon to the superclass, not the tag
		// itself.
		super(mTag.getLabel(), icon);
		setUI(FlatButton.FlatButtonUI.SHARED_UI);
	}
}
