/*
 * Runs after a contract finishes loading and shows it in the owning FundamentalsContext.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class NotifyTask
    implements Runnable
{

    // FIELDS

    final ContractDetails       contract;
    final DataListener          owner;



    // PUBLIC


    public void run()
    {
        // The contract is shown only when the application's workspace does not already contain it;
        // one already in the workspace is skipped.
        if (!FundamentalsContext.getApplication().getWorkspace().getContracts().contains(contract))
        {
            owner.owner.showContract(contract, true);
        }
    }


    // PACKAGE

    NotifyTask(DataListener listener, ContractDetails refreshedContract)
    {
        owner = listener;
        contract = refreshedContract;
    }

}
