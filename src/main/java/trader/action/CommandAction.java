package trader.action;

import javax.swing.JMenuItem;

/** A command shown as a plain menu item whose label the caller may set. */
@SuppressWarnings("serial")
public class CommandAction extends MenuAction {
    public CommandAction(String label) { super(label, null); }

    public void setLabel(String label) { putValue(NAME, label); }

    public JMenuItem toMenuItem() { return createMenuItem(false); }
}
