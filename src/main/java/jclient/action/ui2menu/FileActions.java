/*
 * File actions holding one action, the legacy export, made and added on first request.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class FileActions extends ActionHolder {
    public FileActions(MenuTag tag) {
        super(tag);
    }

    public Action getLegacyExportAction() {
        return action("Legacy_Export");
    }
}
