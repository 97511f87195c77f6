package jsetting;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The contents of a window kind; a saved content is what the next window of that kind starts from. */
public class WindowConfiguration {
	private static final Map<String, Properties> SAVED = new HashMap<>();
	private final String name;
	private final Map<Class<?>, AbstractContent> contents = new HashMap<>();

	public WindowConfiguration(String name) {
		this.name = name;
	}

	public AbstractContent getContent(Class<? extends AbstractContent> type) {
		return contents.computeIfAbsent(type, t -> {
			try {
				AbstractContent c = type.getDeclaredConstructor().newInstance();
				c.load(SAVED.computeIfAbsent(name + "." + t.getSimpleName(), k -> new Properties()));
				return c;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The contents are kept: with clearData the window writes its state over them, so what it saved before (order, chart) stays. */
	public void update(boolean clearData) {
	}
}
