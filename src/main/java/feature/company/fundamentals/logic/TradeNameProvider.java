/*
 * Builds the TRADE_NAME label straight from the quote's trade name, null included, and offers no
 * selector item.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class TradeNameProvider
    implements LabelProvider
{

    // PUBLIC

    public trader.common.tag.MenuTag getTag()
    {
        return (trader.common.tag.MenuTags.TRADE_NAME);
    }


    public String getText(ContractDetails cd)
    {
        return (cd.getMarketData().getQuote().getTradeName());
    }

    public feature.selector.SelectorItem getSelectorItem()
    {
        return (null);
    }




    // PACKAGE

    TradeNameProvider()
    {
    }

}
