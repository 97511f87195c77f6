package jsetting;

/** Names a combo's leg set in the saved settings. */
public class ComboDataKey {
	private final String key;

	public ComboDataKey(String key) {
		this.key = key;
	}

	public String toString() {
		return key;
	}
}
