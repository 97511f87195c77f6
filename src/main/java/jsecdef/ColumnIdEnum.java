package jsecdef;

/** A column of the bond security definition data. */
public interface ColumnIdEnum {
	int colId();

	int alignment();

	int width();

	boolean isComplianceRequired();

	String getComparableBondsTitleTag();
}
