package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

/** An action a hotkey or menu item can run. */
public abstract class HotkeyAction {
    private final String name;

    protected HotkeyAction(String name, ApplicationMode mode) { this.name = name; }

    public String getDescription() { return name; }

    /** The name, or the description when there is no name. */
    public String getName() { return name != null ? name : getDescription(); }

    public String getLabel() { return getName(); }

    public abstract void execute(AppContext context, Component component);
}
