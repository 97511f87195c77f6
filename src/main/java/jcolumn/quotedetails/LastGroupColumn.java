/*
 * Renders the last-price group. Three sub-column renderers are wrapped into the aggregate cell,
 * with the first one shown larger and bold. The tooltip is built from the sub-column with id 7
 * plus a fixed explanatory line.
 */
package jcolumn.quotedetails;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.ColumnCategory;
import jcolumn.Layout;
import jcolumn.PriceTextRenderer;

import jtable.basic.BasicTable;

import veldaren.table.sparse.AggregateCellRenderer;

import qmor.tickdot.TickDotLocation;

import trader.common.FontUtil;
import trader.common.tag.MenuTags;

public class LastGroupColumn extends PricesGroupColumn {
    public LastGroupColumn() {
        super(2000, 1, ColumnCategory.QUOTE_DETAILS);
        setDefaultWidth(preferredWidth());
    }

    @Override
    public void initColumn(AppContext appContext, Layout layout, int position) {
        super.initColumn(appContext, layout, position);
        // The first of these ids is also looked up by getSubColumn(7) in getTooltip.
        setSubColumnIds(new Integer[]{7, 8, 16});
    }

    public int preferredWidth() {
        return 110;
    }

    @Override
    public void renderCell(final BasicTable table, Object obj,
            Component component, boolean isSelected, boolean hasFocus) {
        AggregateCellRenderer panel = (AggregateCellRenderer)component;
        List componentList = collectRenderers(table, obj, getSubColumns(), component, isSelected, hasFocus);
        // When there is no renderer list, or an empty one, nothing is added to the cell for this
        // row.
        if (componentList == null) {
            // nothing to render
        }
        else if (componentList.size() <= 0) {
            // nothing to render
        } else {
            Component renderedComponent = (Component)componentList.get(0);
            // The font is made plain first, then bold and larger, so the result does not depend on
            // the font the renderer arrived with.
            renderedComponent.setFont(FontUtil.toLarger(FontUtil.toBold(FontUtil.toPlain(renderedComponent.getFont()))));
            int i = 1;
            if (renderedComponent instanceof PriceTextRenderer) {
                ((PriceTextRenderer)renderedComponent).tickDotLocation(TickDotLocation.LEFT);
            }
            // Each renderer is wrapped with the same argument 4. The first is added before the
            // loop only because its font and tick-dot position are adjusted first.
            panel.addWrappedComponent(renderedComponent, 4);
            for(; i < componentList.size(); i++) {
                renderedComponent = (Component)componentList.get(i);
                panel.addWrappedComponent(renderedComponent, 4);
            }
        }
    }

    @Override
    public String getTooltip(final BasicTable table, Object obj,
                                final MouseEvent e) {
        Column last = getSubColumn(7);

        StringBuilder sb = new StringBuilder();
        // The header text of sub-column 7 comes first, then that sub-column's own tooltip for this
        // row, then the fixed explanatory text.
        appendLine(sb, last.getHeaderText(table));
        appendText(sb, last.getTooltip(table, obj, e), true);
        appendLine(sb, MenuTags.LAST_TOOLTIP.getText());

        return sb.toString();
    }


}
