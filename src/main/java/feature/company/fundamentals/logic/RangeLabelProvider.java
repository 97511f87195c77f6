/*
 * Builds the RANGE label from the quote's day range and year range joined by "x", and offers no
 * selector item.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class RangeLabelProvider
    implements LabelProvider
{

    // PUBLIC

    public trader.common.tag.MenuTag getTag()
    {
        return (trader.common.tag.MenuTags.RANGE);
    }


    public String getText(ContractDetails cd)
    {
        String dayRange     = cd.getMarketData().getQuote().getDayRange();
        String yearRange    = cd.getMarketData().getQuote().getYearRange();

        // If either range is missing the result is null; for example, "a" and "b" give "axb", with
        // no spaces.
        if (dayRange == null || yearRange == null)
        {
            return (null);
        }
        else
        {
            return (dayRange + "x" + yearRange);
        }
    }

    public feature.selector.SelectorItem getSelectorItem()
    {
        return (null);
    }


    // PACKAGE

    RangeLabelProvider()
    {
    }

}
