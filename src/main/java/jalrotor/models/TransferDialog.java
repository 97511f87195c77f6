/*
 * Builds an OK/Cancel dialog asking for a cash amount and how to read it: an absolute amount, or a
 * percentage of the account's cash or of its net liquidation value. Callers read the input through
 * getAmount and getAmountType.
 */
package jalrotor.models;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ji18n.Language;

import jutils.AppUtil;
import jutils.OkCancelDialog;

import trader.common.document.NumberField;
import trader.common.tag.I18nLabel;

class TransferDialog extends OkCancelDialog {
    private final NumberField amountValue;
    private final JComboBox amountTypeBox;

    public TransferDialog(JDialog parent) {
				super(parent);
        amountValue = NumberField.create(10, false);
				// The order here is the index getAmountType returns: 0 absolute, 1 percent of
				// cash, 2 percent of net liquidation.
				String[] options = {Language.get("Absolute_amount"), Language.get("Percent_of_cash_in_Account"), Language.get("Percent_of_Account_Net_Liq")};
        amountTypeBox = new JComboBox(options);
        JPanel line = new JPanel();
        line.setLayout(new GridBagLayout());
        int x = 0;
        int y = 0;
				// The label starts at column 0, row 0 and spans 4 columns. The field and the box
				// both sit in column 1, at rows 1 and 2, below the label.
				line.add(new I18nLabel("Amount_of_cash_to_transfer"), GridBagHelper.constraints(x, y++, 4, 1, GridBagConstraints.WEST, GridBagConstraints.NONE));
        x++;
        int row = y;
        line.add(amountValue, GridBagHelper.constraints(x, row++, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
				line.add(amountTypeBox, GridBagHelper.constraints(x, row++, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE));

        // The grid panel sits in a centered FlowLayout panel, so it keeps its preferred size
        // inside the dialog.
        JPanel innerpan = new JPanel();
        innerpan.setLayout(new FlowLayout(FlowLayout.CENTER));
        innerpan.add(line);
        setContent(innerpan);
        setSize(380, 140);
        AppUtil.centerWindow(this);
				setTitle(Language.get("Move_between_Models"));
    }

		/**
		 * An empty field gives 0 rather than null; any Number the field holds is widened to
		 * double.
		 */
		double getAmount() {
				return amountValue.getValue() == null ? 0 : ((Number) amountValue.getValue()).doubleValue();
		}

		/**
		 * Index into the options above; JComboBox gives -1 when nothing is selected.
		 */
		int getAmountType() {
				return amountTypeBox.getSelectedIndex();
		}

		/**
		 * Returns true whatever was entered; the values are read afterwards through the getters.
		 */
		@Override
		public boolean onOk() {
				return true;
		}
}
