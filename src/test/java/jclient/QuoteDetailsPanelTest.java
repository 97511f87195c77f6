/*
 * Builds a QuoteDetailsPanel at a chosen width, selects a contract and pushes one TopMarketData
 * snapshot through the shared dispatcher. It then checks the panel's SparseTable: the label texts
 * of each cell, the tooltip, click handling, a row that wraps at a narrow width, contrast on a
 * black table, right-to-left painting and row-table change events. Every test runs its body on the
 * event thread with invokeAndWait.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jccp.MarketDataType;
import jccp.PriceValue;
import jccp.TopMarketData;

import org.junit.jupiter.api.Test;

import veldaren.table.sparse.SparseTable;
import veldaren.table.sparse.SparseTableModel;

/** The quote details of the selected contract, from the market data the dispatcher delivers. */
class QuoteDetailsPanelTest {
    /**
     * A minimum tick of 0.01 matches the scale of 100 that price() uses.
     */
    private static final ContractDetails CD = new ContractDetails(Map.of("conid", "9001", "secType", "STK", "minTick", "0.01"));

    /**
     * Fills every field the five cells show. Sizes and volumes use scale 1, and prices use scale
     * 100 through price().
     */
    private static void push(ContractDetails cd, double last) {
        TopMarketData m = new TopMarketData(cd, 0.01, MarketDataType.TOP);
        m.setBid(price(48.10));
        m.setBidSize(new PriceValue(1, 300));
        m.setAsk(price(48.20));
        m.setAskSize(new PriceValue(1, 500));
        m.setLast(price(last));
        m.setLastSize(new PriceValue(1, 100));
        m.setHigh(price(48.30));
        m.setLow(price(48.00));
        m.setClose(price(48.05));
        m.setVolume(new PriceValue(1, 5000));
        m.setAverageVolume(new PriceValue(1, 40000));
        m.setHistoricalHigh(price(49.00));
        m.setHistoricalLow(price(47.00));
        AppContext.getInstance().getMarketDataDispatcher().push(m);
    }

    private static PriceValue price(double p) {
        // Math.round guards against binary error: 48.15 * 100 is 4814.999…, which a plain cast
        // would turn into 4814; rounding gives 4815 hundredths.
        return new PriceValue(100, (int) Math.round(p * 100));
    }

    /**
     * The width picks the layout: at 900 the five cells fit in one row, while at 400 the tests
     * expect two rows. The size and layout are set before the contract is selected and data is
     * pushed.
     */
    private static QuoteDetailsPanel panel(int width) {
        QuoteDetailsPanel panel = new QuoteDetailsPanel();
        panel.setSize(width, 300);
        panel.doLayout();
        AppContext.getInstance().getContractSelection().setCurrentContract(CD);
        push(CD, 48.15);
        return panel;
    }

    /**
     * Flattens the non-empty label texts of the rendered cell component, depth first, into a
     * string such as "[a, b]".
     */
    private static String texts(SparseTable t, int row, int col) {
        List<String> texts = new ArrayList<>();
        collect(t.prepareRenderer(t.getCellRenderer(row, col), row, col), texts, null);
        return texts.toString();
    }

    private static void collect(Component c, List<String> texts, List<JLabel> labels) {
        // Empty labels are skipped, so spacer labels never appear in the expected lists.
        if (c instanceof JLabel && !((JLabel) c).getText().isEmpty()) {
            if (texts != null) texts.add(((JLabel) c).getText());
            if (labels != null) labels.add((JLabel) c);
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) collect(k, texts, labels);
        }
    }

    private static MouseEvent mouse(SparseTable t, int id, Point p) {
        return new MouseEvent(t, id, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1);
    }

    @Test
    void fiveCellsRenderAndTooltipAndClickReachTheColumn() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SparseTable t = panel(900).getTable();
            assertEquals(5, t.getSparseModel().getRowSize(0));
            // The third value is the change from close: 48.15 - 48.05 = 0.10.
            assertEquals("[48.15, 100, 0.10]", texts(t, 0, 0));
            // The ",  x " separator between the bid and ask parts is removed before comparing.
            assertEquals("[Bid/Ask, 48.10, 300, 48.20, 500]", texts(t, 0, 1).replace(",  x ", ""));
            assertEquals("[High/Low, 48.30, 48.00]", texts(t, 0, 2));
            assertEquals("[Historical High/Low, 49.00, 47.00]", texts(t, 0, 3));
            assertEquals("[Volume, 5000, 40000]", texts(t, 0, 4));
            // A second push updates the rendered last price in the same table without rebuilding
            // it.
            push(CD, 48.25);
            assertTrue(texts(t, 0, 0).startsWith("[48.25"));

            Rectangle bidAsk = t.getCellRect(0, 1, false);
            // The point lies 60 px right and 20 px down inside the Bid/Ask cell. The tooltip lists
            // its values on lines joined by <br>.
            String tip = t.getToolTipText(mouse(t, MouseEvent.MOUSE_MOVED, new Point(bidAsk.x + 60, bidAsk.y + 20)));
            assertTrue(tip.contains("Bid: 48.10<br>Bid Size: 300"), tip);

            Rectangle highLow = t.getCellRect(0, 2, false);
            Point candle = new Point(highLow.x + 4, highLow.y + 10);
            MouseEvent release = mouse(t, MouseEvent.MOUSE_RELEASED, candle);
            // A press and then a release 4 px inside the High/Low cell. The release being consumed
            // shows that the cell's column handled the click.
            t.dispatchEvent(mouse(t, MouseEvent.MOUSE_PRESSED, candle));
            t.dispatchEvent(release);
            assertTrue(release.isConsumed());
        });
    }

    @Test
    void theLowerPartOfATallerRowHitsItsOwnCells() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SparseTable t = panel(400).getTable();
            assertEquals(2, t.getSparseModel().getRowCount());
            // The point sits 3 px above the bottom of the taller first row. It must still map to
            // row 0 and to that row's first cell, not to a cell of the next row.
            Point low = new Point(5, t.getRowHeight(0) - 3);
            assertEquals(0, t.rowAtPoint(low));
            assertSame(t.getSparseModel().getCell(0, 0), t.getColumnForPoint(low));
        });
    }

    @Test
    void blackTextOnABlackTableTurnsWhite() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SparseTable t = panel(900).getTable();
            // With a black background and black text, the three labels of the first cell are
            // expected to be switched to white.
            t.setBackground(Color.BLACK);
            t.setForeground(Color.BLACK);
            List<JLabel> labels = new ArrayList<>();
            collect(t.prepareRenderer(t.getCellRenderer(0, 0), 0, 0), null, labels);
            assertEquals(3, labels.size());
            for (JLabel l : labels) assertEquals(Color.WHITE, l.getForeground());
        });
    }

    @Test
    void rightToLeftPaintsEveryCellOfTheRow() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            QuoteDetailsPanel panel = panel(900);
            JFrame frame = new JFrame();
            frame.add(panel);
            frame.pack(); // displayable, so the cell renderers lay out their labels
            SparseTable t = panel.getTable();
            // Switching to right-to-left and resizing to the preferred size gives every cell a
            // real area before painting.
            t.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            t.setSize(t.getPreferredSize());
            BufferedImage img = new BufferedImage(t.getWidth(), t.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setClip(0, 0, t.getWidth(), t.getHeight());
            t.paint(g);
            // Each cell must contain more than one pixel colour, which shows something was drawn
            // inside its bounds.
            for (int col = 0; col < t.getSparseModel().getRowSize(0); col++) {
                Rectangle r = t.getCellRect(0, col, false);
                Set<Integer> colors = new HashSet<>();
                for (int x = r.x; x < r.x + r.width; x++) {
                    for (int y = r.y; y < r.y + r.height; y++) colors.add(img.getRGB(x, y));
                }
                assertTrue(colors.size() > 1, "cell " + col + " left blank");
            }
            frame.dispose();
        });
    }

    @Test
    void aRowTableChangeUpdatesTheExistingRows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SparseTableModel m = panel(400).getTable().getSparseModel();
            List<Integer> lastRows = new ArrayList<>();
            // A data change on the row table must arrive as one model event whose last row is the
            // real last index, rowCount - 1.
            m.addTableModelListener(e -> lastRows.add(e.getLastRow()));
            m.getRowTable().fireTableDataChanged();
            assertEquals(List.of(m.getRowCount() - 1), lastRows);
        });
    }
}
