package trader.common.tag;

import javax.swing.JMenu;

import ji18n.Language;

/**
 * A menu titled by a text key or a tag.
 */
public class TaggedMenu extends JMenu {
	public TaggedMenu(String key) {
		super(Language.getString(key));
	}

	public TaggedMenu(MenuTag tag) {
		super(tag.getText());
	}
}
