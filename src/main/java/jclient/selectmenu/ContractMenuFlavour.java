package jclient.selectmenu;

/** The window a contract menu is shown for. */
public enum ContractMenuFlavour {
	TIME_AND_SALES
}
