package feature.company.fundamentals.logic;

/** The price of the summary strip: a price arriving or stopping may switch the strip's card and tint. */
class SummaryValuePanel extends ValuePanel {
    private final FundamentalsSummaryPanel summary;

    SummaryValuePanel(FundamentalsSummaryPanel summary, FundamentalsContext context, TextSource source) {
        super(context, source);
        this.summary = summary;
    }

    void onMdChanged() {
        super.onMdChanged();
        FundamentalsSummaryPanel.updateCard(summary);
        FundamentalsSummaryPanel.updateBackground(summary);
    }
}
