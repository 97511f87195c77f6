/*
 * Shows a bond's duration, read from the row's bond analytics under column id 600. getValue
 * returns the display value or null when the row has no contract details, while getDurationValue
 * returns the raw double. It uses ContractDetails.isEmpty rather than a null check and substitutes
 * Double.MAX_VALUE.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.Layout;

import trader.common.tag.MenuTags;

public class DurationColumn extends AbstractBondAnalyticColumn
{
    public DurationColumn()
    {
        super(600, 1374);
    }

    @Override
    public final Object getValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (cd == null) return null;
        return cd.getBondAnalytics().getDuration();
    }

    @Override
    public void init(AppContext appContext, Layout layout, int position) {
        // Passes the column id 600 in place of the incoming position, then sets the menu tag and
        // tooltip.
        super.init(appContext, layout, 600);

        tag = MenuTags.DURATION.getValue();
        tooltip = MenuTags.DURATION_TIP.getValue();
    }

    public double getDurationValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (ContractDetails.isEmpty(cd))
        {
            // Empty details map to Double.MAX_VALUE, so they compare above every real duration.
            return Double.MAX_VALUE;
        }
        return cd.getBondAnalytics().getDurationRaw();

    }

}
