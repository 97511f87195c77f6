/*
 * Builds the MARKET_CAP label by formatting the quote's market cap with the contract's own price
 * formatter; it offers no selector item.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class MarketCapProvider
    implements LabelProvider
{

    // PUBLIC

    public trader.common.tag.MenuTag getTag()
    {
        return (trader.common.tag.MenuTags.MARKET_CAP);
    }


    public String getText(ContractDetails contract)
    {
        return (contract.getPriceFormatter().format(contract.getMarketData().getQuote().getMarketCap(), contract));
    }

    public feature.selector.SelectorItem getSelectorItem()
    {
        return (null);
    }




    // PACKAGE

    MarketCapProvider()
    {
    }


}
