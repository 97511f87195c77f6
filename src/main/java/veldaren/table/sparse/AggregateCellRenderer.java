/*
 * Draws one aggregate table cell as a panel, with an icon title on the left and a vertical stack
 * of labels, separator rules and components on the right. For each cell,
 * getTableCellRendererComponent first calls applyColors, which resets the colors, font and border
 * and empties the stack. It then passes this panel to the model's renderAggregate, which fills the
 * stack through addLabel, addComponent, addWrappedComponent and addIcon, and which can fetch
 * single column values with renderCell. renderCell copies a JLabel returned by a column renderer
 * into a new label of the same class, so the panel holds its own label and not the returned
 * instance. The repaint overrides are empty, so changing the stack while rendering queues no
 * repaints.
 */
package veldaren.table.sparse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.plaf.LabelUI;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;
import jcolumn.PriceTextRenderer;

import jtable.basic.AggregateModel;
import jtable.basic.ColumnTableModel;

import jutils.AppUtil;

import trader.common.PanelUtil;
import trader.common.SeparatorLine;

import twslaunch.jutils.RuntimeFlags;

public class AggregateCellRenderer extends JPanel implements TableCellRenderer, SparseCellRenderer {

    /**
     * The border is 2 px on the top, left and bottom and 8 px on the right; renderCell sets it on
     * the panel and applyColors removes it before the next cell.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 8);
    private static final String aggregateName = "Table.aggregateRenderer";
    /**
     * The per-cell vertical stack; it is emptied on every render, so its children last for only
     * one cell.
     */
    private final JPanel contentPanel = PanelUtil.createBoxPanel(BoxLayout.PAGE_AXIS);
    /**
     * Holds only an icon, set by addIcon and cleared by applyColors.
     */
    private final JLabel titleLabel = new JLabel();

    public AggregateCellRenderer() {
        boolean b = SparseTable.constructing;
        // The title panel and the content sit side by side.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        // The 3 px strut keeps the icon slightly below the top edge of the cell.
        JPanel panelLabel = PanelUtil.createBoxPanel(BoxLayout.PAGE_AXIS);
        panelLabel.add(Box.createVerticalStrut(3));
        panelLabel.add(this.titleLabel);
        add(panelLabel);
        // At NORTH of a BorderLayout the stack keeps its preferred height at the top and is not
        // stretched to the row height.
        JPanel panelTop = new JPanel(new BorderLayout());
        panelTop.add(this.contentPanel, BorderLayout.NORTH);
        add(panelTop);
        // The children are transparent so that the background set by applyColors shows through;
        // only the outer panel is opaque.
        panelLabel.setOpaque(false);
        panelTop.setOpaque(false);
        this.contentPanel.setOpaque(false);
        this.titleLabel.setOpaque(false);
        setOpaque(true);
        setName(aggregateName);
        if (b) {
            RuntimeFlags.flag = !RuntimeFlags.flag;
        }
    }

    /**
     * Adds two components per call: the text, right-aligned by wrapping at EAST in a font derived
     * from this panel's font, then a 1 px gray rule below it.
     */
    public void addLabel(String str) {
        JLabel label = new JLabel(str);
        label.setFont(PanelUtil.deriveLabelFont(getFont()));
        label.setOpaque(false);
        JPanel labelPanel = PanelUtil.wrap(label, BorderLayout.EAST);
        labelPanel.setOpaque(false);
        this.contentPanel.add(labelPanel);
        SeparatorLine ruler = new SeparatorLine(Color.GRAY, 1);
        ruler.setOpaque(false);
        this.contentPanel.add(ruler);
    }

    public void addComponent(Component comp) {
        this.contentPanel.add(comp);
    }

    /**
     * The wrapper is a transparent BorderLayout panel with comp at CENTER, so comp stretches to
     * the width of the stack.
     */
    public void addWrappedComponent(Component comp, int pixels) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(comp, BorderLayout.CENTER);
        this.contentPanel.add(panel);
    }

    /**
     * The glue takes any leftover vertical space below the items added so far.
     */
    public void addIcon(Icon icon) {
        this.titleLabel.setIcon(icon);
        this.contentPanel.add(Box.createVerticalGlue());
    }

    /**
     * Returns null when the column is not in the model's column list (indexOf gives -1). Otherwise
     * it takes the component from that cell's own renderer, copies it through copyLabel and
     * adjusts its colors and border; the caller adds the result to the stack.
     */
    public Component renderCell(JTable table, ColumnTableModel model, int row, Column column, boolean isSelected, boolean hasFocus) {
        Component comp;
        boolean b = SparseTable.constructing;
        int col = model.getColumns().indexOf(column);
        if (col >= 0) {
            Object value = model.getValueAt(row, col);
            comp = copyLabel(model.getRenderer(row, col).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col));
            // Outside construction, black text on a black table background becomes white (BLACK on
            // BLACK gives WHITE), and the border of any JComponent is then cleared.
            boolean clearBorder = Color.BLACK.equals(comp.getForeground());
            if (!b) {
                if (clearBorder && Color.BLACK.equals(table.getBackground())) {
                    comp.setForeground(Color.WHITE);
                }
                clearBorder = comp instanceof JComponent;
            }
            if (clearBorder) {
                ((JComponent) comp).setBorder(null);
            }
        } else {
            comp = null;
        }
        // This sets this panel's border, not the border of comp.
        setBorder(emptyBorder);
        return comp;
    }

    /**
     * For a JLabel, makes a new instance of the same class through its no-arg constructor, falling
     * back to a plain JLabel and reporting the error if that fails. It then copies only the UI,
     * text, colors, font and horizontal alignment. Any other component is returned unchanged.
     */
    private Component copyLabel(Component comp) {
        JLabel label2;
        boolean b = SparseTable.constructing;
        if (!b && (comp instanceof JLabel)) {
            JLabel label = (JLabel) comp;
            try {
                label2 = (JLabel) label.getClass().newInstance();
            } catch (Exception e) {
                label2 = null;
                AppUtil.reportError(e);
            }
            if (label2 == null) {
                label2 = new JLabel();
            }
            try {
                // If the UI cannot be created, the default UI stays. It is set first, as installing
                // it replaces look-and-feel colors and fonts.
                label2.setUI((LabelUI) label.getUI().getClass().newInstance());
            } catch (Exception e2) {
            }
            label2.setText(label.getText());
            label2.setForeground(label.getForeground());
            label2.setBackground(label.getBackground());
            label2.setFont(label.getFont());
            label2.setHorizontalAlignment(label.getHorizontalAlignment());
            // When newInstance succeeded, label2 has label's class, so it is also a
            // PriceTextRenderer and takes that renderer's extra state through syncWith.
            if (label instanceof PriceTextRenderer) {
                ((PriceTextRenderer) label2).syncWith((PriceTextRenderer) label);
            }
            comp = label2;
        }
        return comp;
    }

    /**
     * Casts table to SparseTable, so this renderer needs that table type. Selection colors are
     * used only when the table allows selection and the cell is selected. Otherwise the table's
     * colors apply. Clearing the stack, the icon and both borders keeps the previous cell's
     * content from carrying over.
     */
    protected void applyColors(JTable table, boolean isSelected) {
        boolean b = SparseTable.constructing;
        SparseTable sparseTable = (SparseTable) table;
        if (!b) {
            if (sparseTable.isSelectionEnabled() && isSelected) {
                super.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                super.setForeground(table.getForeground());
                super.setBackground(table.getBackground());
            }
        } else {
            super.setBackground(table.getBackground());
        }
        setFont(table.getFont());
        setBorder(null);
        this.contentPanel.removeAll();
        this.titleLabel.setIcon(null);
        this.titleLabel.setBorder(null);
    }

    /**
     * Runs under the AWT tree lock because the children of contentPanel are removed and added
     * during rendering. The model must be an AggregateModel, and it receives the model column
     * index, not the view index.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        synchronized (table.getTreeLock()) {
            applyColors(table, isSelected);
            ((AggregateModel) table.getModel()).renderAggregate(table, this, row, table.convertColumnIndexToModel(column), isSelected, hasFocus);
        }
        return this;
    }

    /**
     * Empty, like the other repaint overrides, so that filling the stack on each render causes no
     * repaint requests.
     */
    @Override
    public void repaint(long tm, int x, int y, int width, int height) {
    }

    @Override
    public void repaint(Rectangle r) {
    }

    /**
     * With a null background, getBackground falls back to the parent's color until applyColors
     * sets one.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        setBackground(null);
    }

    @Override
    public void repaint() {
    }

    /**
     * Outside construction, compares this panel's background with that of its parent's parent,
     * which for a JTable renderer is the table above the renderer pane. The panel reports itself
     * non-opaque when the colors match and that ancestor is opaque. For example, a white cell on a
     * white table returns false, while a selected cell with a blue selection background falls
     * through to super.isOpaque(), which the constructor set to true.
     */
    @Override
    public boolean isOpaque() {
        boolean b = SparseTable.constructing;
        Color back = getBackground();
        Component p = getParent();
        if (!b && p != null) {
            p = p.getParent();
        }
        boolean colorMatch = back != null && p != null && back.equals(p.getBackground()) && (b || p.isOpaque());
        if (b) {
            return colorMatch;
        }
        if (colorMatch) {
            return false;
        }
        if (super.isOpaque()) {
            return true;
        }
        return false;
    }
}
