/*
 * Builds the PRICE_RANGE label from the quote's low and high prices joined by "x", and offers no
 * selector item.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class PriceRangeProvider
    implements LabelProvider
{

    // PUBLIC

    public trader.common.tag.MenuTag getTag()
    {
        return (trader.common.tag.MenuTags.PRICE_RANGE);
    }


    public String getText(ContractDetails cd)
    {
        String low     = cd.getMarketData().getQuote().getLowPrice();
        String high    = cd.getMarketData().getQuote().getHighPrice();

        // For example, low "10.5" and high "12" give "10.5x12"; if either is missing the result is
        // null.
        if (low == null || high == null)
        {
            return (null);
        }
        else
        {
            return (low + "x" + high);
        }
    }

    public feature.selector.SelectorItem getSelectorItem()
    {
        return (null);
    }




    // PACKAGE

    PriceRangeProvider()
    {
    }

}
