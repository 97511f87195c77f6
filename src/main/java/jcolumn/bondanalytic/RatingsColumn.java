/*
 * Shows a bond's rating text in the ratings group under column id 119, drawn in black on the
 * default palette color. The text is built only when the row's contract has bond details and
 * ratings are enabled in the application settings; otherwise the cell is null. The alternate
 * rating is appended in parentheses when present and allowed. The column also reports the Moody
 * ratings overline data type.
 */
package jcolumn.bondanalytic;

import java.awt.Color;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataRow;

import jcolumn.ColumnGroup;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import ji18n.Language;

import jtable.overline.OverlineColumn;
import jtable.overline.OverlineDataType;

import jutils.AppUtil;
import jutils.ColorPalette;

import trader.common.tag.MenuTags;

public class RatingsColumn extends TickerColumn implements OverlineColumn
{

    public OverlineDataType getOverlineDataType()
    {
        return OverlineDataType.MOODY_RATINGS;
    }

    public RatingsColumn()
    {
        super(119, 1040, ColumnGroup.RATINGS);
        setForeground(Color.black);
        setBackground(ColorPalette.DEFAULT);
    }

    @Override
    public void init(AppContext appContext, Layout layout, int position) {
        // Passes the column id 119 in place of the incoming position before setting the tag and
        // tooltip.
        super.init(appContext, layout, 119);

        setTag(MenuTags.RATINGS.getValue());
        setTooltip(Language.getText("Ratings_Tip"));
    }

    @Override
    public Object getValue(DataRow row)
    {
        return getRatingsText(row);
    }

    private static String getRatingsText(DataRow row)
    {
        String ratings = null;
        ContractDetails cd = row.getContractDetails();
        if (cd == null) return ratings;

        boolean ratingsEnabled = false;
        // The settings are consulted only for bonds, so a contract without bond details always
        // yields null.
        if (cd.getBondDetails() != null)
        {
            ratingsEnabled = getAppContext().getSettings().getRatingsSettings().isRatingsEnabled();
        }

        if (ratingsEnabled)
        {
            // The primary text goes through AppUtil.toText, so it may be empty rather than null
            // when returned.
            ratings = AppUtil.toText(row.getContractDetails().getBondDetails().getRatings().getRatingText());
            if (AppUtil.isNotEmpty(ratings))
            {
                // The alternate is added only when the primary is non-empty, the alternate is
                // non-empty and isAltAllowed holds, e.g. primary Aa2 with alternate AA gives "Aa2
                // (AA)".
                String altRating = row.getContractDetails().getBondDetails().getRatings().getRatingTextAlt();
                if (AppUtil.isNotEmpty(altRating))
                {
                    if (row.getContractDetails().getBondDetails().getRatings().isAltAllowed())
                    {
                        ratings += " (" + row.getContractDetails().getBondDetails().getRatings().getRatingTextAlt() + ")";
                    }
                }
            }
        }
        return ratings;
    }

}
