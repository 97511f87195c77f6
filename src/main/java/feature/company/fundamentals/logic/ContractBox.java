/*
 * A quote combo box that carries its window's context, so its search and select listeners can
 * reach the model; font changes go to the combo.
 */
package feature.company.fundamentals.logic;

import java.awt.Font;

import veldaren.contract.QuoteComboBox;

/** The contract box of a Fundamentals window. */
public class ContractBox extends QuoteComboBox {
    final FundamentalsContext context;

    ContractBox(FundamentalsContext context, QuoteElementsAccess access) {
        super(access);
        this.context = context;
    }

    public void applyFont(Font f) {
        setComboFont(f);
    }
}
