/*
 * Builds grid-bag constraints with zero weights, zero padding and a two-pixel inset on every side.
 */
package jalrotor.models;

import java.awt.GridBagConstraints;
import java.awt.Insets;

class GridBagHelper {
    static GridBagConstraints constraints(int x, int y, int w, int h, int anchor, int fill) {
        return new GridBagConstraints(x, y, w, h, 0, 0, anchor, fill, new Insets(2, 2, 2, 2), 0, 0);
    }
}
