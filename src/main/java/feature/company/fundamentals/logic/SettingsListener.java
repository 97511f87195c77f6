/*
 * A ChangeSubscriber that holds a FundamentalsModel and declares no methods of its own.
 */
package feature.company.fundamentals.logic;

import jclient.ChangeSubscriber;

class SettingsListener
    implements ChangeSubscriber
{


    // FIELDS

    final FundamentalsModel    holder;




    // PACKAGE

    SettingsListener(FundamentalsModel aHolder)
    {
        holder = aHolder;
    }

}
