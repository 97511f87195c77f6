/*
 * Receives ratio results and messages for a FundamentalsModel. Each callback first clears the
 * model's loading flag on the calling thread. It then queues, with AppUtil.invokeLater, a refresh
 * task that carries the contract and either the ratios data or the message text.
 */
package feature.company.fundamentals.logic;

import feature.company.ratios.RatiosCallback;
import feature.company.ratios.RatiosData;

import jclient.ContractDetails;

import jutils.AppUtil;

class RatiosListener
    implements RatiosCallback
{

    // FIELDS

    final FundamentalsModel    owner;


    // PUBLIC


    public void onRatios(ContractDetails contract, RatiosData data)
    {
        showRatios(contract, data);
    }

    public void showRatios(ContractDetails contract, RatiosData data)
    {
        FundamentalsModel.setLoading(owner, false);
        AppUtil.invokeLater(new FundamentalsRefreshTask(this, contract, data));
    }


    public void onMessage(ContractDetails contractDetails, String text)
    {
        showMessage(contractDetails, text);
    }

    public void showMessage(ContractDetails contract, String text)
    {
        FundamentalsModel.setLoading(owner, false);
        AppUtil.invokeLater(new MessageRefreshTask(this, contract, text));
    }

    // PACKAGE
    RatiosListener(FundamentalsModel dataHolder)
    {
        owner = dataHolder;
    }
}
