package jclient;

/** The trade a lookup was made for. */
public interface TradeAction {
}
