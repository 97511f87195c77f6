package feature.company.fundamentals.logic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.company.fundamentals.FundamentalsServer;
import feature.company.ratios.RatiosData;
import jclient.ContractDetails;
import twslaunch.jutils.thread.DelayedExecutor;

/**
 * The contract a Fundamentals window shows (the empty contract when none), its category
 * selections and ratios. The contract's market data is subscribed while it is shown.
 */
public class FundamentalsModel {
    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private final CategorySelections selections = new CategorySelections();
    private ContractDetails contract = ContractDetails.NONE;
    private RatiosData ratios;
    private String message;
    private boolean loading;

    public void addObserver(EventObserver o) { observers.add(o); }

    public void removeObserver(EventObserver o) { observers.remove(o); }

    public ContractDetails getContract() { return contract; }

    public CategorySelections getSelections() { return selections; }

    public boolean isCurrent(ContractDetails cd) { return contract.equals(cd); }

    public boolean isLoading() { return loading; }

    public RatiosData getRatios() { return ratios; }

    public String getMessage() { return message; }

    /** A new valid contract is subscribed, its ratios asked for if it has fundamentals; the old one is let go. */
    void setContract(ContractDetails cd) {
        if (isCurrent(cd)) return;
        destroy();
        contract = cd;
        ratios = null;
        message = null;
        if (cd.isValid()) cd.getMarketData().subscribe();
        loading = cd.isValid() && cd.hasFundamentals();
        if (loading) FundamentalsServer.requestRatios(cd, new RatiosListener(this));
        fire(ModelEvent.CONTRACT);
    }

    /** The market data is shown again after the delay. */
    public void refresh(int millis) {
        DelayedExecutor.schedule(millis, () -> fire(ModelEvent.MARKET_DATA));
    }

    void destroy() {
        if (contract.isValid()) contract.getMarketData().unsubscribe();
    }

    void fire(int type) {
        ModelEvent e = new ModelEvent(type);
        for (EventObserver o : observers) o.onEvent(e);
    }

    static void setLoading(FundamentalsModel m, boolean b) {
        m.loading = b;
    }

    static void onContractUpdated(FundamentalsModel m, ContractDetails cd) {
        if (m.isCurrent(cd)) m.fire(ModelEvent.CONTRACT);
    }

    /** Ratios, or the server's message, for the contract still shown. */
    static void showData(FundamentalsModel m, ContractDetails cd, RatiosData ratios, String message) {
        if (!m.isCurrent(cd)) return;
        m.ratios = ratios;
        m.message = message;
        m.fire(ModelEvent.DATA);
    }
}
