/*
 * Routes model events to a ValuePanel: MARKET_DATA goes to onMdChanged, CONTRACT goes to
 * onEcChanged, and every other type is ignored.
 */
package feature.company.fundamentals.logic;

class MdChangeListener implements EventObserver
{
    final ValuePanel panel;
    MdChangeListener(ValuePanel panel)
    {
        this.panel = panel;
    }

    public void onEvent(ModelEvent event)
    {
        if (event.getType() == ModelEvent.MARKET_DATA)
        {
            panel.onMdChanged();
        } else if (event.getType() == ModelEvent.CONTRACT) {
            panel.onEcChanged();
        }
    }
}
