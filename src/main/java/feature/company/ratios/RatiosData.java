package feature.company.ratios;

/** A company's ratios: label to value, in the server's order. */
public class RatiosData extends java.util.LinkedHashMap<String, String> {
}
