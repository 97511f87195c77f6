package trader.common;

import ji18n.Language;

/** An icon and button id of a menu action; its button text is the id's words. */
public class MenuCallback implements ActionKey {
    String id;

    public String getButtonText() { return Language.get(id); }
}
