/*
 * A ContractLoadListener that does nothing with loaded contracts and only logs the symbol of a
 * failed load; unlike DataListener it never runs a NotifyTask.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

import jutils.AppUtil;

import trader.common.data.ContractLoadListener;

class NoopDataListener
    implements ContractLoadListener
{

    // FIELDS

    final FundamentalsContext    owner;


    // PUBLIC


    public void contractLoaded(ContractDetails contractDetails)
    {
    }


    public void loadFailed(String symbol)
    {
        AppUtil.logMessage(symbol);
    }

    // PACKAGE

    NoopDataListener(FundamentalsContext context)
    {
        owner = context;
    }

}
