/*
 * Wraps a single shared flat button UI based on BasicButtonUI.
 */
package veldaren.plaf;

import javax.swing.plaf.basic.BasicButtonUI;

class FlatButton {
    static class FlatButtonUI extends BasicButtonUI {
        static final FlatButtonUI SHARED_UI = new FlatButtonUI();
    }
}
