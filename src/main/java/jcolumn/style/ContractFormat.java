package jcolumn.style;

import javax.swing.JLabel;

import jclient.ContractDetails;

public class ContractFormat {
    /** An editor's label names the contract with its description; a list cell by its display name. */
    public static String format(ContractDetails cd, JLabel label, boolean editorLabel) {
        return editorLabel ? cd.getDescription(true) : cd.getDisplayName();
    }
}
