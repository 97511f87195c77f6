/*
 * A Runnable that hands one updated contract to FundamentalsModel.onContractUpdated, for the model
 * of the DataUpdateListener that created it.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class RefreshTask
    implements Runnable
{

    // FIELDS

    final ContractDetails       contract;
    final DataUpdateListener    owner;



    // PUBLIC

    public void run()
    {
        FundamentalsModel.onContractUpdated(owner.owner, contract);
    }


    // PACKAGE


    RefreshTask(DataUpdateListener dataUpdateListener, ContractDetails refreshedContract)
    {
        owner = dataUpdateListener;
        contract = refreshedContract;

    }

}
