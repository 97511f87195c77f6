/*
 * Title-row button for maximizing, built from its action and icon.
 */
package veldaren.plaf;

import javax.swing.Action;

import trader.common.ThemedIcon;

class MaximizeButton extends TitleButton {
    MaximizeButton(TitlePane pane, Action a, ThemedIcon icon) { super(a, icon); }
}
