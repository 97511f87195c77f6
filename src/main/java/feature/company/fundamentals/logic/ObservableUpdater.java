/*
 * Adapts java.util.Observer to the fundamentals pane: every notification, whatever the observable
 * or argument, refreshes the owning FundamentalsPane.
 */
package feature.company.fundamentals.logic;

import java.util.Observable;
import java.util.Observer;

class ObservableUpdater
    implements Observer
{

    // FIELDS

    final FundamentalsPane    owner;



    // PUBLIC

    @Override
    public void update(Observable o, Object arg)
    {
        FundamentalsPane.refresh(owner);
    }


    // PACKAGE

    ObservableUpdater(FundamentalsPane fundamentalsPane)
    {
        owner = fundamentalsPane;
    }

}
