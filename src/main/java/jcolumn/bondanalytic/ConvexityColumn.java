/*
 * Shows a bond's convexity, read from the row's bond analytics under column id 601. getValue
 * returns the display value or null when the row has no contract details, while getConvexityValue
 * returns the raw double. It uses ContractDetails.isEmpty rather than a null check and substitutes
 * Double.MAX_VALUE.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.Layout;

import trader.common.tag.MenuTags;

public class ConvexityColumn extends AbstractBondAnalyticColumn
{

    public ConvexityColumn()
    {
        super(601, 1375);
    }

    @Override
    public final Object getValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (cd == null) return null;
        return cd.getBondAnalytics().getConvexity();
    }

    @Override
    public void init(AppContext appContext, Layout layout, int position) {
        // Passes the column id 601 in place of the incoming position, then sets the menu tag and
        // tooltip.
        super.init(appContext, layout, 601);

        tag = MenuTags.CONVEXITY.getValue();
        tooltip = MenuTags.CONVEXITY_TIP.getValue();
    }

    public double getConvexityValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (ContractDetails.isEmpty(cd))
        {
            // Empty details map to Double.MAX_VALUE, so they compare above every real convexity.
            return Double.MAX_VALUE;
        }
        return cd.getBondAnalytics().getConvexityRaw();

    }

}
