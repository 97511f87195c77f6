package jtable.overline;

/** A column whose cells can carry an overline of the given data. */
public interface OverlineColumn {
	OverlineDataType getOverlineDataType();
}
