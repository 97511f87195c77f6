package trader.common;

import java.util.ArrayList;

/** A list of row ids. */
public class IdList extends ArrayList<Integer> {
}
