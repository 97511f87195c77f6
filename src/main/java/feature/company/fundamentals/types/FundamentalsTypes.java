/*
 * Declares the fixed category tree as static constants. Child categories have no report of their
 * own, so requests always use the report of the top category.
 */
package feature.company.fundamentals.types;

import static feature.company.fundamentals.types.SectionKind.PERIOD;
import static feature.company.fundamentals.types.SectionKind.PRIMARY;

/**
 * The category tree. TWO_LEVEL (financial statements) has statements and periods as
 * subcategories; estimates have one level; the summary and the report none.
 */
public class FundamentalsTypes {
    /**
     * No report: the summary is built locally from market values and ratios.
     */
    public static final FundamentalsType SUMMARY = new FundamentalsType("Summary", null, PRIMARY);
    /**
     * Statements and periods share one child list and are told apart by kind; a section key joins
     * one of each, e.g. "Cash_flow/Annual".
     */
    public static final FundamentalsType TWO_LEVEL = new FundamentalsType("Financials", ReportType.FINANCIALS, PRIMARY,
            new FundamentalsType("Income_statement", null, PRIMARY), new FundamentalsType("Balance_sheet", null, PRIMARY),
            new FundamentalsType("Cash_flow", null, PRIMARY), new FundamentalsType("Annual", null, PERIOD),
            new FundamentalsType("Quarterly", null, PERIOD));
    /**
     * Declared after SUMMARY and TWO_LEVEL so both already exist here; SUMMARY must stay first,
     * because it is the default when nothing is chosen.
     */
    public static final FundamentalsType ROOT = new FundamentalsType("Fundamentals", null, PRIMARY, SUMMARY, TWO_LEVEL,
            new FundamentalsType("Estimates", ReportType.ESTIMATES, PRIMARY, new FundamentalsType("Revenue", null, PRIMARY),
                    new FundamentalsType("Earnings_per_share", null, PRIMARY)),
            new FundamentalsType("Report", ReportType.REPORT, PRIMARY));
}
