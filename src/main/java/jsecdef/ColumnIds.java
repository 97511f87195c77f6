/*
 * Lists twenty bond data columns, each a constant holding fixed layout data that the ColumnIdEnum
 * accessors return unchanged.
 */
package jsecdef;

import static javax.swing.SwingConstants.LEFT;
import static javax.swing.SwingConstants.RIGHT;

/**
 * The muni bond data columns, each with its id, alignment (left or right), width, whether
 * compliance requires it, and its comparable-bonds title.
 */
public enum ColumnIds implements ColumnIdEnum {
	/**
	 * Ids run 1 to 20 in declaration order, so each id is the ordinal plus one. Only Description,
	 * Cusip and Last_Trade_Price are compliance-required. Text and date columns align left;
	 * prices, yields, sizes and coupon align right.
	 */
	COLUMN_B(1, LEFT, 90, true, "Description"), COLUMN_S(2, LEFT, 70, true, "Cusip"),
	COLUMN_BB(3, RIGHT, 60, false, "Bid"), COLUMN_AB(4, RIGHT, 60, false, "Ask"),
	COLUMN_CB(5, RIGHT, 60, false, "Bid_Yield"), COLUMN_DB(6, RIGHT, 60, false, "Ask_Yield"),
	COLUMN_O(7, RIGHT, 60, false, "Bid_Size"), COLUMN_P(8, RIGHT, 60, false, "Ask_Size"),
	COLUMN_Q(9, LEFT, 70, false, "Bid_Time"), COLUMN_R(10, LEFT, 70, false, "Ask_Time"),
	COLUMN_C(11, RIGHT, 55, false, "Coupon"), COLUMN_F(12, LEFT, 75, false, "Maturity"),
	COLUMN_T(13, RIGHT, 70, true, "Last_Trade_Price"), COLUMN_X(14, RIGHT, 70, false, "Last_Trade_Yield"),
	COLUMN_V(15, RIGHT, 60, false, "Last_Trade_Size"), COLUMN_Y(16, LEFT, 75, false, "Last_Trade_Date"),
	COLUMN_U(17, LEFT, 60, false, "Trade_Type"), COLUMN_W(18, LEFT, 60, false, "Rating"),
	COLUMN_Z(19, LEFT, 60, false, "State"), COLUMN_EB(20, LEFT, 90, false, "Sector");

	/**
	 * The alignment holds SwingConstants.LEFT or RIGHT, and the width is a fixed number per
	 * column.
	 */
	private final int id, alignment, width;
	private final boolean required;
	private final String title;

	ColumnIds(int id, int alignment, int width, boolean required, String title) {
		this.id = id;
		this.alignment = alignment;
		this.width = width;
		this.required = required;
		this.title = title;
	}

	public int colId() {
		return id;
	}

	public int alignment() {
		return alignment;
	}

	public int width() {
		return width;
	}

	public boolean isComplianceRequired() {
		return required;
	}

	public String getComparableBondsTitleTag() {
		return title;
	}
}
