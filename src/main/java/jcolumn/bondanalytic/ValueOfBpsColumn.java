/*
 * Shows a bond's value of a basis point, read from the row's bond analytics under column id 602.
 * getValue returns the display value or null without contract details, while getValueOfBpsValue
 * returns the raw double. It uses ContractDetails.isEmpty rather than a null check and substitutes
 * Double.MAX_VALUE.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.Layout;

import trader.common.tag.MenuTags;

public class ValueOfBpsColumn extends AbstractBondAnalyticColumn
{

    public ValueOfBpsColumn()
    {
        super(602, 1376);
    }

    @Override
    public final Object getValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (cd == null) return null;
        return cd.getBondAnalytics().getValueOfBps();
    }

    @Override
    public void init(AppContext appContext, Layout layout, int position) {
        // Passes the column id 602 in place of the incoming position, then sets the menu tag and
        // tooltip.
        super.init(appContext, layout, 602);

        tag = MenuTags.VALUE_OF_BPS.getValue();
        tooltip = MenuTags.VALUE_OF_BPS_TIP.getValue();
    }

    public double getValueOfBpsValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (ContractDetails.isEmpty(cd))
        {
            // Empty details map to Double.MAX_VALUE, so they compare above every real value of a
            // basis point.
            return Double.MAX_VALUE;
        }
        return cd.getBondAnalytics().getValueOfBpsRaw();

    }

}
