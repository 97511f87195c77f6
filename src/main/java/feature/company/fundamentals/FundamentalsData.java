package feature.company.fundamentals;

/** A report's sections: section key to its lines of figures. */
public class FundamentalsData extends java.util.LinkedHashMap<String, String> {
}
