/*
 * Kinds of data an overline column can carry; the enum has one constant.
 */
package jtable.overline;

public enum OverlineDataType {
	MOODY_RATINGS
}
