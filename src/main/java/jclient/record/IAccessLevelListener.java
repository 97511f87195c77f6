package jclient.record;

/** Hears when the market-data access of a record changes. */
public interface IAccessLevelListener {
	enum Action { GRANTED, REVOKED }

	void onAccessLevelChanged(Object record, Action action);
}
