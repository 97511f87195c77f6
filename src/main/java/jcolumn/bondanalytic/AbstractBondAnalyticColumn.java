/*
 * Base for bond analytic columns: it fixes right alignment and reports the single BOND_ANALYTICS
 * data tag, declaring which data the column needs.
 */
package jcolumn.bondanalytic;

import javax.swing.SwingConstants;

import generictick.DataTag;
import generictick.DataTags;

import jcolumn.BondAnalyticMarker;
import jcolumn.BondColumn;
import jcolumn.DataTagProvider;

public abstract class AbstractBondAnalyticColumn extends BondColumn
        implements DataTagProvider, BondAnalyticMarker
{

    public AbstractBondAnalyticColumn(int colId, int position) {
        super(colId, position);
        // Set after the superclass constructor, so it replaces whatever alignment BondColumn
        // chose.
        m_alignment = SwingConstants.RIGHT;
    }


    @Override
	public DataTag[] getDataTags() {
        return new DataTag[]{DataTags.BOND_ANALYTICS};
    }

}
