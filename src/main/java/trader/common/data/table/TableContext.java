package trader.common.data.table;

/** A context that stands for a whole table rather than one row. */
public interface TableContext {
}
