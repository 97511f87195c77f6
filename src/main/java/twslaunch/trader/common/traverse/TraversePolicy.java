package twslaunch.trader.common.traverse;

/** Where a popup was opened: on the table's rows or on its header. */
public enum TraversePolicy {
	TABLE, HEADER
}
