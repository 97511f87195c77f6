package trader.common.page;

import jcolumn.Column;

/** A page that can show a compressed view of a column. */
public interface CompressiblePage {
	/** Returns true when the page switched to its compressed view. */
	boolean switchToCompressedView(Column column);
}
