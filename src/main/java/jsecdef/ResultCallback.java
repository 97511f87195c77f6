/*
 * Takes a security definition result with its trade action and top context, and supplies its
 * window.
 */
package jsecdef;

import java.awt.Window;

import jclient.TopContext;
import jclient.TradeAction;

public interface ResultCallback {
    Window getWindow();

    void onResult(TradeAction action, SecDefResult result, TopContext top);
}
