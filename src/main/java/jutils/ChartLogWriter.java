package jutils;

/** The chart log: its areas. */
public class ChartLogWriter {
    public enum DebugArea { DATA, GRAPHS, POSITION, QUERY, QUERY_RESPONSE, UPDATE, ZOOM }
}
