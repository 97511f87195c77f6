package feature.company.fundamentals.logic;

import veldaren.contract.SearchActionListener;

/** Looks up the symbol typed in the contract box. */
class SymbolSearch extends SearchActionListener {
    private final ContractBox box;

    SymbolSearch(ContractBox box) {
        super(box);
        this.box = box;
    }

    protected void onSearch(String text) {
        box.context.lookup(text);
    }
}
