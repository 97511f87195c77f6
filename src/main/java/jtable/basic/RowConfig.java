package jtable.basic;

/** Row display options of a row table model. */
public class RowConfig {
}
