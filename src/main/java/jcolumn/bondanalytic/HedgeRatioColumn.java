/*
 * Shows a bond's hedge ratio, read from the row's bond analytics under column id 603. getValue
 * returns the display value or null when the row has no contract details, while getHedgeRatioValue
 * returns the raw double. It uses ContractDetails.isEmpty rather than a null check and substitutes
 * Double.MAX_VALUE.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.Layout;

import trader.common.tag.MenuTags;

public class HedgeRatioColumn extends AbstractBondAnalyticColumn
{

    public HedgeRatioColumn()
    {
        super(603, 1377);
    }

    @Override
    public final Object getValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (cd == null) return null;
        return cd.getBondAnalytics().getHedgeRatio();
    }

    @Override
    public void init(AppContext appContext, Layout layout, int position) {
        // Passes the column id 603 in place of the incoming position, then sets the menu tag and
        // tooltip.
        super.init(appContext, layout, 603);

        tag = MenuTags.HEDGE_RATIO.getValue();
        tooltip = MenuTags.HEDGE_RATIO_TIP.getValue();
    }

    public double getHedgeRatioValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (ContractDetails.isEmpty(cd))
        {
            // Empty details map to Double.MAX_VALUE, so they compare above every real hedge ratio.
            return Double.MAX_VALUE;
        }
        return cd.getBondAnalytics().getHedgeRatioRaw();

    }

}
