package jtable.basic;

/** A column of a table model, known by its id. */
public interface IColumn {
	int getId();
}
