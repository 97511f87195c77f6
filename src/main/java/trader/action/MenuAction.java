package trader.action;

import java.awt.event.ActionEvent;
import javax.swing.JMenuItem;

import trader.common.tag.MenuTag;

/** A menu command: a text and the key of its icon or button; performing it calls perform. */
@SuppressWarnings("serial")
public class MenuAction extends BaseAction {
    protected final Object key;

    public MenuAction(String text, Object key) {
        super(text);
        this.key = key;
    }

    public MenuAction(MenuTag tag, Object key) { this(tag.getText(), key); }

    public void actionPerformed(ActionEvent e) { perform(e); }

    public void perform(ActionEvent e) {}

    public JMenuItem createMenuItem(boolean withIcon) {
        JMenuItem item = new JMenuItem(this);
        if (!withIcon) item.setIcon(null);
        return item;
    }
}
