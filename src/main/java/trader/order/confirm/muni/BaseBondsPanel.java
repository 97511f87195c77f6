package trader.order.confirm.muni;

/** The bonds tables of the muni order confirmation; here only their column sets. */
public class BaseBondsPanel {
	/** Which columns a bonds table shows. */
	public enum ColIdType {
		ALL, COMPARABLE, COMMON_ALLOWED
	}
}
