/*
 * Handles contract loads for a FundamentalsContext: a loaded contract gets a NotifyTask run once
 * its data is loaded, and a failed load only logs the symbol.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

import jutils.AppUtil;

import trader.common.data.ContractLoadListener;

class DataListener
    implements ContractLoadListener
{

    // FIELDS

    final FundamentalsContext    owner;


    // PUBLIC

    public void contractLoaded(ContractDetails contractDetails)
    {
        // The work is handed to runWhenLoaded rather than done inside this callback.
        contractDetails.runWhenLoaded(new NotifyTask(this, contractDetails));
    }


    public void loadFailed(String symbol)
    {
        AppUtil.logMessage(symbol);
    }

    // PACKAGE

    DataListener(FundamentalsContext context)
    {
        owner = context;
    }

}
