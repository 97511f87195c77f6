/*
 * Title pane subclass whose constructor only passes the root pane on.
 */
package veldaren.plaf;

class TitleBar extends TitlePane {
    TitleBar(BladeRootPane rootPane) { super(rootPane); }
}
