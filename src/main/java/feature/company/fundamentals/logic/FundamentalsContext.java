package feature.company.fundamentals.logic;

import java.awt.Window;

import jclient.AppContext;
import jclient.ContractDetails;
import jsecdef.SecDefResult;

/** What one Fundamentals window works on: its model and window, and the contracts it is asked to show. */
public class FundamentalsContext {
    private final FundamentalsModel model = new FundamentalsModel();
    private Window window;

    public FundamentalsModel getModel() { return model; }

    public Window getWindow() { return window; }

    void setWindow(Window w) { window = w; }

    /** Shows the contract; with add it also joins the program's workspace. */
    public void showContract(ContractDetails cd, boolean add) {
        if (add) getApplication().getWorkspace().getContracts().add(cd);
        model.setContract(cd);
    }

    /** Looks the symbol up with the contract-details server; the result comes back on the event thread. */
    void lookup(String symbol) {
        new WindowCallback(this).onResult(null, new SecDefResult(getApplication().getContractRegistry().lookup(symbol)), null);
    }

    static AppContext getApplication() {
        return AppContext.getInstance();
    }

    /** A found contract is shown; an unknown symbol is reported. */
    static void showResult(FundamentalsContext context, SecDefResult result) {
        if (result.getContract() != null) context.showContract(result.getContract(), true);
        else jutils.AppUtil.showError(context.window, ji18n.Language.get("No_contract_found"));
    }
}
