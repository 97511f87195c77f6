/*
 * Node of the category tree whose fields are all final; the key doubles as the translation key for
 * its shown name.
 */
package feature.company.fundamentals.types;

import ji18n.Language;

/** A category of fundamentals: its report, kind and subcategories (null when it has none). */
public class FundamentalsType {
    private final String key;
    private final ReportType report;
    private final SectionKind kind;
    private final FundamentalsType[] children;

    FundamentalsType(String key, ReportType report, SectionKind kind, FundamentalsType... children) {
        this.key = key;
        this.report = report;
        this.kind = kind;
        // An empty children list is stored as null, so leaves answer null from getChildren and
        // getDefaultChild; callers test for null, not for length.
        this.children = children.length == 0 ? null : children;
    }

    public String getKey() { return key; }
    public ReportType getReport() { return report; }
    public SectionKind getKind() { return kind; }
    public FundamentalsType[] getChildren() { return children; }
    /**
     * The first child is the default: ROOT gives SUMMARY.
     */
    public FundamentalsType getDefaultChild() { return children == null ? null : children[0]; }

    /**
     * Combos show the translated key.
     */
    public String toString() { return Language.get(key); }
}
