package feature.company.fundamentals.types;

/** The reports of the fundamentals server: tables of figures, or text. */
public enum ReportType { FINANCIALS, ESTIMATES, REPORT }
