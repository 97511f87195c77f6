/*
 * Derives fonts from the application's base font or a given one, in size steps of two points.
 * toFontSpec writes the family-STYLE-size form that toFont reads back.
 */
package trader.common;

import java.awt.Font;

import jclient.AppContext;

/** Font helpers; a font spec is the Font.decode form "family-STYLE-size". */
public class FontUtil {
    public static Font getFont(int style) { return AppContext.getInstance().getBaseFont().deriveFont(style); }
    public static Font toSmaller(Font f) { return f.deriveFont(f.getSize2D() - 2); }
    public static Font toLarger(Font f) { return f.deriveFont(f.getSize2D() + 2); }
    public static Font toBold(Font f) { return f.deriveFont(Font.BOLD); }
    public static Font toPlain(Font f) { return f.deriveFont(Font.PLAIN); }
    public static Font toFont(String spec) { return Font.decode(spec); }

    public static String toFontSpec(Font f) {
        // Bold and italic together give BOLDITALIC, so a plain 12-point Dialog made bold becomes
        // Dialog-BOLD-12.
        String style = f.isBold() ? f.isItalic() ? "BOLDITALIC" : "BOLD" : f.isItalic() ? "ITALIC" : "PLAIN";
        return f.getFamily() + "-" + style + "-" + f.getSize();
    }
}
