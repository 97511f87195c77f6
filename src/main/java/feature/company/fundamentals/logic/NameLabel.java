/*
 * A label holding its window's context; setup must be called after construction to make the font
 * bold and set a hand cursor.
 */
package feature.company.fundamentals.logic;

import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JLabel;

/** The company's symbol in the summary strip. */
class NameLabel extends JLabel {
    final FundamentalsContext context;

    NameLabel(FundamentalsContext context) {
        this.context = context;
    }

    void setup() {
        setFont(getFont().deriveFont(Font.BOLD));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
