package jfix;

/** What a chart graph shows: a contract's data or a study computed from other graphs. */
public enum GraphKind { REGULAR, INDICATOR }
