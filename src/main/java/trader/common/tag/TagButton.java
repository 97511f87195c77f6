package trader.common.tag;

import javax.swing.Icon;
import javax.swing.JButton;

/** A button labelled by a menu tag. */
public class TagButton extends JButton {
    public TagButton(MenuTag tag) { super(tag.getLabel()); }

    public TagButton(String label, Icon icon) { super(label, icon); }
}
