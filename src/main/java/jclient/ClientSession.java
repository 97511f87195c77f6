package jclient;

/** The signed-in session's order defaults. */
public class ClientSession {
	public static OrderSettings getOrderSettings() {
		return AppContext.getInstance().getOrderSettings();
	}

	public static String getAccount() {
		return AppContext.getInstance().getAccountCode();
	}

	/** The session routes its orders through smart routing. */
	public static String getDestination() {
		return "SMART";
	}
}
