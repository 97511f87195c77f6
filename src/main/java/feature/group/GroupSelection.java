package feature.group;

import jclient.ContractDetails;
import pelbetec.selection.SelectionItem;

/** The contract a window group selected. */
public class GroupSelection extends SelectionItem {
    public GroupSelection(ContractDetails contract) { super(contract, null); }
}
