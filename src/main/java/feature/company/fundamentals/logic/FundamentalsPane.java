/*
 * Builds one Fundamentals window and keeps its text area in step with the model's contract and
 * category selections. Contract and data events always call refresh, and market-data events call
 * it only while the summary is selected. For the summary, refresh writes the lines itself from the
 * label providers, the model's ratios and its message. For any other category, it records the
 * section it awaits and asks the fundamentals server for the category's report. Server answers are
 * written only while they match the contract and category shown. Closing the window destroys the
 * panel and lets the model drop its market-data subscription.
 */
package feature.company.fundamentals.logic;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.FundamentalsServer;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.types.FundamentalsTypes;
import feature.company.fundamentals.types.ReportType;
import feature.company.fundamentals.types.SectionKind;
import feature.group.GroupMember;
import feature.group.GroupWindow;
import ji18n.Language;
import jclient.AppContext;
import jclient.ContractDetails;
import jclient.ContractId;
import jsetting.WindowGroup;

/**
 * The Fundamentals window of one company: the selector and summary strip over the data of the
 * selected category, asked of the fundamentals server for each new selection.
 */
public class FundamentalsPane extends GroupWindow implements GroupMember, EventObserver, FundamentalsListener {
    private final FundamentalsContext context;
    private final FundamentalsPanel panel;
    private final JTextArea text = new JTextArea(16, 60);
    /**
     * Their order is the order of the summary's first lines; a provider whose text is null adds no
     * line.
     */
    private final LabelProvider[] providers = { new TradeNameProvider(), new MarketCapProvider(), new ChangeLabelProvider(),
            new PriceRangeProvider(), new RangeLabelProvider() };
    private WindowGroup group;
    /**
     * Section key awaited from the server, e.g. "Balance_sheet/Quarterly". It is null while the
     * summary or nothing is shown, which makes isCurrent reject every server answer.
     */
    private String section;

    /** Opens a Fundamentals window on the contract. */
    public static FundamentalsPane show(ContractDetails cd) {
        FundamentalsPane pane = new FundamentalsPane(new FundamentalsContext());
        // The contract is set before setVisible, so its CONTRACT event has already filled the text
        // when the window appears; with add set to true it also joins the workspace.
        pane.context.showContract(cd, true);
        pane.setVisible(true);
        return pane;
    }

    FundamentalsPane(FundamentalsContext context) {
        super(AppContext.getInstance(), Language.get("Fundamentals"));
        this.context = context;
        // showResult uses this window as the parent of its "no contract found" error.
        context.setWindow(this);
        panel = new FundamentalsPanel(context);
        text.setEditable(false);
        add(panel, BorderLayout.NORTH);
        add(new JScrollPane(text), BorderLayout.CENTER);
        context.getModel().addObserver(this);
        context.getModel().getSelections().addObserver(new ObservableUpdater(this));
        addGroupListener(new GroupChangeListener(this));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** Closing lets go of the contract and the panel's listeners. */
    protected void processWindowEvent(WindowEvent e) {
        // super runs first so the window's own closing handling happens before the subscriptions
        // are released.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            panel.destroy();
            context.getModel().destroy();
        }
    }

    /** The group the window was moved to, else its first one. */
    public WindowGroup getGroup() {
        return group != null ? group : super.getGroup();
    }

    GroupMember getGroupMember() {
        return this;
    }

    public void onEvent(ModelEvent e) {
        // Market-data events refresh only the summary, since only the summary is built from live
        // values; rebuilding another category would ask the server again.
        if (e.getType() != ModelEvent.MARKET_DATA || selected(FundamentalsTypes.ROOT) == FundamentalsTypes.SUMMARY) refresh();
    }

    private Object selected(Object parent) {
        Object o = context.getModel().getSelections().get(parent);
        // With no choice under ROOT, ROOT's default child applies, which is SUMMARY; under any
        // other parent a missing choice stays null.
        return o != null || parent != FundamentalsTypes.ROOT ? o : FundamentalsTypes.ROOT.getDefaultChild();
    }

    /** The summary is built here; other categories are asked of the server. */
    private void refresh() {
        FundamentalsModel model = context.getModel();
        ContractDetails cd = model.getContract();
        FundamentalsType category = (FundamentalsType) selected(FundamentalsTypes.ROOT);
        // Cleared first so that answers to an earlier request are ignored unless this refresh asks
        // again.
        section = null;
        if (ContractDetails.isEmpty(cd) || category == null) {
            text.setText(null);
        } else if (category == FundamentalsTypes.SUMMARY) {
            StringBuilder s = new StringBuilder();
            for (LabelProvider p : providers) line(s, p.getTag().getText(), p.getText(cd));
            // Ratios follow the summary values in the server's order.
            if (model.getRatios() != null) model.getRatios().forEach((k, v) -> line(s, k, v));
            // The last line reads Loading while ratios are awaited, otherwise the server's
            // message; it is left out when that message is null.
            line(s, null, model.isLoading() ? Language.get("Loading") : model.getMessage());
            text.setText(s.toString());
        } else {
            Object sub = selected(category);
            // A missing subcategory gives the empty key rather than null, so answers still pass
            // isCurrent and onData looks up "".
            section = sub == null ? "" : ((FundamentalsType) sub).getKey();
            // Only financials add a period: Income_statement with Annual gives
            // "Income_statement/Annual", while estimates give just "Revenue".
            if (sub != null && category == FundamentalsTypes.TWO_LEVEL && selected(SectionKind.PERIOD) != null)
                section += "/" + ((FundamentalsType) selected(SectionKind.PERIOD)).getKey();
            text.setText(Language.get("Loading"));
            // The answer comes back through onData or onText with this pane as the listener.
            FundamentalsServer.request(cd, category.getReport(), this);
        }
    }

    private static void line(StringBuilder s, String label, String value) {
        // A null value adds nothing, and a null label gives the value alone; ("Price", "12.5")
        // appends "Price: 12.5\n".
        if (value != null) s.append(label == null ? "" : label + ": ").append(value).append('\n');
    }

    /** Whether an answer is for the contract and category shown. */
    private boolean isCurrent(ContractId conid, ReportType type) {
        // Matches the conid number rather than the contract object, and also checks that the root
        // category still asks for this report.
        return section != null && conid.conid() == context.getModel().getContract().getConid()
                && ((FundamentalsType) selected(FundamentalsTypes.ROOT)).getReport() == type;
    }

    public void onData(ContractId conid, ReportType type, FundamentalsData data) {
        // A section that is absent from the data shows No_data.
        if (isCurrent(conid, type)) text.setText(data.getOrDefault(section, Language.get("No_data")));
    }

    public void onDataUpdate(ContractId conid, ReportType type, FundamentalsData data) {
        // An update replaces the whole text, just as a first answer does.
        onData(conid, type, data);
    }

    public void onText(ContractId conid, ReportType type, String s) {
        if (isCurrent(conid, type)) text.setText(s);
    }

    public void onTextUpdate(ContractId conid, ReportType type, String s) {
        // As with data updates, the new text replaces the old whole.
        onText(conid, type, s);
    }

    String getText() {
        return text.getText();
    }

    static FundamentalsPane getFrame(FundamentalsPane p) {
        return p;
    }

    static void setGroup(FundamentalsPane p, WindowGroup g) {
        p.group = g;
    }

    static void refresh(FundamentalsPane p) {
        p.refresh();
    }
}
