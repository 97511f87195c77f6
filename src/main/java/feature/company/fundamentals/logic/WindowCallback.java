/*
 * A ResultCallback for a FundamentalsContext: it supplies the context's window and, on each
 * result, queues a ShowResultTask with AppUtil.invokeLater.
 */
package feature.company.fundamentals.logic;

import java.awt.Window;

import jclient.TopContext;
import jclient.TradeAction;

import jsecdef.ResultCallback;
import jsecdef.SecDefResult;

import jutils.AppUtil;

class WindowCallback
    implements ResultCallback
{

    // FIELDS

    final FundamentalsContext    owner;



    // PUBLIC

    public Window getWindow()
    {
        return (owner.getWindow());
    }

    public void onResult(final TradeAction altAction, final SecDefResult result, TopContext altTop)
    {
        // Only the result is passed on; the alternate action and top context arguments are
        // ignored.
        AppUtil.invokeLater(new ShowResultTask(this, result));
    }



    // PACKAGE

    WindowCallback(FundamentalsContext contextAccess)
    {
        owner = contextAccess;
    }

}
