package jcolumn;

import java.util.ArrayList;

/** The columns of a layout, in order. */
public class Columns extends ArrayList<Column> {
}
