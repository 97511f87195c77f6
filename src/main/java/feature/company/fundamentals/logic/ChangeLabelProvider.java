/*
 * Builds the CHANGE label for a contract from its quote's absolute change and percent change, and
 * offers no selector item.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;
import jclient.record.ChangeMode;

class ChangeLabelProvider
    implements LabelProvider
{

    // PUBLIC

    public trader.common.tag.MenuTag getTag()
    {
        return (trader.common.tag.MenuTags.CHANGE);
    }


    public String getText(ContractDetails cd)
    {
        String abs  = cd.getMarketData().getQuote().getChange(ChangeMode.ABSOLUTE);
        String perc = cd.getMarketData().getQuote().getChange(ChangeMode.PERCENT);

        // If either part is missing the label is null, so a half-filled value such as "1.25("
        // never appears.
        if (abs == null || perc == null)
        {
            return (null);
        }
        else
        {
            // For example, abs "1.25" and perc "2.1%" give "1.25(2.1%)", with no space between the
            // parts.
            return (abs + "(" + perc + ")");
        }
    }

    public feature.selector.SelectorItem getSelectorItem()
    {
        return (null);
    }




    // PACKAGE

    ChangeLabelProvider()
    {
    }

}
