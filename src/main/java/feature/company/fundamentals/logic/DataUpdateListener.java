/*
 * Passes contract updates on to its FundamentalsModel by queueing a RefreshTask with
 * AppUtil.invokeLater, rather than handling them inside the callback.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

import jutils.AppUtil;

import trader.common.data.ContractUpdateListener;

class DataUpdateListener
    implements ContractUpdateListener
{

    // FIELDS

    final FundamentalsModel    owner;


    // PUBLIC

    public void contractUpdated(ContractDetails contract)
    {
        AppUtil.invokeLater(new RefreshTask(this, contract));
    }





    // PACKAGE

    DataUpdateListener(FundamentalsModel model)
    {
        owner = model;
    }

}
