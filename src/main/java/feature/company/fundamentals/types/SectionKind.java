package feature.company.fundamentals.types;

/** A statement (PRIMARY) or the period it covers. */
public enum SectionKind { PRIMARY, PERIOD }
