package jclient;

import javax.swing.JMenu;

import jclient.popup.TickerPopupMenu;

/** Puts the items of plugins into menus; this program has no plugins. */
public class PluginMenuInjector {
    public static void update(TickerPopupMenu menu) {
    }

    public static void inject(JMenu menu) {
    }
}
