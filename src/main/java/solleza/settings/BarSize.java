package solleza.settings;

/** A bar size: its code ("5 mins") and length; a length of 0 is tick based. */
public class BarSize {
	private final String code;
	private final long millis;

	public BarSize(String code, long millis) {
		this.code = code;
		this.millis = millis;
	}

	public String getCode() {
		return code;
	}

	public long getMillis() {
		return millis;
	}

	public boolean isTickBased() {
		return millis == 0;
	}

	@Override
	public String toString() {
		return code;
	}
}
