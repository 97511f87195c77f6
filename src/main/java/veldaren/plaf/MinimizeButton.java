/*
 * Title-row button for minimizing, built from its action and icon.
 */
package veldaren.plaf;

import javax.swing.Action;

import trader.common.ThemedIcon;

class MinimizeButton extends TitleButton {
    MinimizeButton(TitlePane pane, Action a, ThemedIcon icon) { super(a, icon); }
}
