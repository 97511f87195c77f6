package jclient.action.ui2menu;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

import jclient.AppContext;

import pelbetec.ActionFactory;
import pelbetec.ToolAction;

import trader.common.tag.MenuTag;

import veldaren.MenuItemComponent;

/** A toolbar or menu part whose named actions are made on first use and shown as its items. */
public class ActionHolder extends MenuItemComponent {
    private final Map<String, Action> actions = new HashMap<>();

    public ActionHolder(MenuTag tag) {
        super(tag);
    }

    protected Action action(String key) {
        return actions.computeIfAbsent(key, k -> add(new ActionFactory(() -> new ToolAction(k) {})
                .createMenuItem(AppContext.getInstance().getHotkeyMgr())).getAction());
    }
}
