/*
 * Base action that keeps its tool tip in SHORT_DESCRIPTION, where Swing components bound to it
 * read it.
 */
package trader.action;

@SuppressWarnings("serial")
public abstract class ToolTipAction extends BaseAction {
    public ToolTipAction(String name, String toolTip) {
        super(name);
        putValue(SHORT_DESCRIPTION, toolTip);
    }

    public String getToolTip() { return (String) getValue(SHORT_DESCRIPTION); }
}
