package trader.common.factory;

/** A window the window factory makes and restores. */
public interface FactoryWindow {
	String getIdName();
}
