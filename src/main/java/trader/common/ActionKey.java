package trader.common;

/** The key of an action's icon or button. */
public interface ActionKey {
}
