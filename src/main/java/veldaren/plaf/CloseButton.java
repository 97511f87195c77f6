/*
 * Title-row button for closing, built from its action and icon.
 */
package veldaren.plaf;

import javax.swing.Action;

import trader.common.ThemedIcon;

class CloseButton extends TitleButton {
    CloseButton(TitlePane pane, Action a, ThemedIcon icon) { super(a, icon); }
}
