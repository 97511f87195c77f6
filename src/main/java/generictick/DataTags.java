/*
 * The data tags a column can request; bond analytics is the only one.
 */
package generictick;

public enum DataTags implements DataTag {
	BOND_ANALYTICS
}
