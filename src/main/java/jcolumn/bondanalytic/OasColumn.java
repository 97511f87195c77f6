/*
 * Shows a bond's OAS from the row's bond analytics under column id 604. getValue returns the
 * display value or null without contract details, while getOasValue returns the raw double. It
 * uses ContractDetails.isEmpty rather than a null check and substitutes Double.MAX_VALUE.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.Layout;

import trader.common.tag.MenuTags;

public class OasColumn extends AbstractBondAnalyticColumn
{

    public OasColumn()
    {
        super(604, 1378);
    }

    @Override
    public final Object getValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (cd == null) return null;
        return cd.getBondAnalytics().getOas();
    }

    @Override
    public void init(AppContext appContext, Layout layout, int position) {
        // Passes the column id 604 in place of the incoming position, then sets the menu tag and
        // tooltip.
        super.init(appContext, layout, 604);

        tag = MenuTags.OAS.getValue();
        tooltip = MenuTags.OAS_TIP.getValue();
    }

    public double getOasValue(DataRow row)
    {
        ContractDetails cd = row.getContractDetails();
        if (ContractDetails.isEmpty(cd))
        {
            // Empty details map to Double.MAX_VALUE, so they compare above every real OAS.
            return Double.MAX_VALUE;
        }
        return cd.getBondAnalytics().getOasRaw();

    }

}
