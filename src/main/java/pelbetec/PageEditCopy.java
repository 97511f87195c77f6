/*
 * Tool action keyed Copy, with a factory that builds its menu items.
 */
package pelbetec;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import jclient.ContractDetails;

/**
 * Copies the contract's label to the clipboard.
 */
public class PageEditCopy extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(PageEditCopy::new);

	public PageEditCopy() {
		super("Copy");
	}

	@Override
	public void open(ContractDetails contract) {
		// The clipboard owner is null, so nothing is told when other content replaces the label.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(contract.getLabel()), null);
	}
}
