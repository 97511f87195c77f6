/*
 * Gives the signed percent change of the contract's own quote key, wrapped in parentheses.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;
import jclient.record.ChangeMode;

import jutils.AppUtil;

public class PercentLabelProvider
    implements TextSource
{

    public PercentLabelProvider()
    {
    }

    public String getText(ContractDetails contractDetails)
    {
        if (ContractDetails.isEmpty(contractDetails))
        {
            return (null);
        }

        String text = contractDetails.getMarketData().getQuoteFor(contractDetails.getQuoteKey()).getChange(ChangeMode.PERCENT_WITH_SIGN);

        // For example, "+2.10%" becomes "(+2.10%)". An empty contract or empty text gives null.
        if (AppUtil.isNotEmpty(text))
        {
            return (String.format("(%s)", text));
        }

        return (null);
    }

}
