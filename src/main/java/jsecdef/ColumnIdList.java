/*
 * An ordered list of bond data columns; it adds no behavior to ArrayList.
 */
package jsecdef;

import java.util.ArrayList;

public class ColumnIdList extends ArrayList<ColumnIdEnum> {
}
