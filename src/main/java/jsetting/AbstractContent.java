package jsetting;

import java.util.Properties;

/** The saved settings of one window: values by key, kept in the window configuration's store on save. */
public abstract class AbstractContent {
	private final Properties values = new Properties();
	private Properties store = new Properties();

	void load(Properties saved) {
		store = saved;
		values.putAll(saved);
	}

	public String get(String key) {
		return values.getProperty(key);
	}

	public void put(String key, Object value) {
		if (value == null)
			values.remove(key);
		else
			values.setProperty(key, value.toString());
	}

	public void save() {
		store.clear();
		store.putAll(values);
	}
}
