package jsetting;

/** Upgrades of the settings that run once; the stock upgrade is done once the user has seen stock mode. */
public class UpgradeHistory {
	private boolean completed;

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted() {
		completed = true;
	}
}
