/*
 * Check-box menu item that toggles the panel color-coding display setting, which is stored in the
 * application's display settings. Call setColumn before the item is shown. It hides the item
 * unless the column id is one of the listed ones, and otherwise sets the check mark from the
 * current setting. Clicks go to ColorCodeToggleListener, which reads and writes the setting
 * through the package-level static accessors.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import jcolumn.Column;

import ji18n.Language;

public class ColorCodePnlMenuItem extends JCheckBoxMenuItem 
{	
	/**
	 * Null until setColumn runs, and a null column keeps the item hidden.
	 */
	private Column columnBinding;

	private boolean isColorCodeEnabled() {
		return AppContext.getInstance().getSettings().getDisplaySettings().isColorCodePnl();
	}
	
	private void setColorCodeEnabled(boolean enabled) {
		AppContext.getInstance().getSettings().getDisplaySettings().setColorCodePnl(enabled);
	}
	
	public ColorCodePnlMenuItem()
	{	
		super(Language.getText("ColorCodePnl"));	
	   
		this.addActionListener(new ColorCodeToggleListener(this));
	}
 
	public void setColumn(final Column column) 
	{
		this.columnBinding = column;
			
		// Only shown for the columns that support color coding.
		if ((this.columnBinding != null ) &&
			(this.columnBinding.getId() == 17 ||
			this.columnBinding.getId() == 19 ||
			this.columnBinding.getId() == 64 ||
			this.columnBinding.getId() == 14 ||
			this.columnBinding.getId() == 15 ||
			this.columnBinding.getId() == 505 ||
			this.columnBinding.getId() == 389))
		{			
			this.setVisible(true);
			// The check mark is re-read on every setColumn call because the setting lives in the
			// shared AppContext and may have changed since the last showing.
			this.setSelected(this.isColorCodeEnabled());
		}
		else {			
			this.setVisible(false);
		}	
	}    

	// Accessors used by ColorCodeToggleListener.
	static Column getColumn(ColorCodePnlMenuItem item) {
		return item.columnBinding;
	}

	static boolean readColorCode(ColorCodePnlMenuItem item) {
		return item.isColorCodeEnabled();
	}

	static void writeColorCode(ColorCodePnlMenuItem item, boolean enabled) {
		item.setColorCodeEnabled(enabled);
	}
}
