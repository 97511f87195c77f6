/*
 * A Runnable that passes a SecDefResult to FundamentalsContext.showResult, for the context of the
 * WindowCallback that queued it.
 */
package feature.company.fundamentals.logic;

import jsecdef.SecDefResult;

class ShowResultTask
    implements Runnable
{

    // FIELDS

    final SecDefResult      result;
    final WindowCallback    owner;




    // PUBLIC

    public void run()
    {
        FundamentalsContext.showResult(owner.owner, result);
    }


    // PACKAGE

    ShowResultTask(WindowCallback windowCallback, SecDefResult aResult)
    {
        owner = windowCallback;
        result = aResult;
    }



}
