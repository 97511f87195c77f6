package jcolumn.style;

import javax.swing.JLabel;

import jclient.ContractDetails;

/** The text a contract shows as: the editor label gives symbol and description, list cells the display name. */
public class ContractFormat {
	public static String format(ContractDetails cd, JLabel label, boolean editorLabel) {
		label.setToolTipText(cd.getLabel());
		return editorLabel ? cd.getDescription(true) : cd.getDisplayName();
	}
}
