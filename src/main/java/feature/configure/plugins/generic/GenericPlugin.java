package feature.configure.plugins.generic;

import java.util.Observable;
import java.util.function.Supplier;

import javax.swing.JComponent;

import feature.configure.ConfigureException;

/** A settings page over a configuration: its editor, and apply, which tells the configuration's observers. */
public class GenericPlugin {
	private final String page;
	private final Observable changes;
	private final Supplier<JComponent> editor;

	public GenericPlugin(String page, Observable changes, Supplier<JComponent> editor) {
		this.page = page;
		this.changes = changes;
		this.editor = editor;
	}

	public String getPage() {
		return page;
	}

	public JComponent createEditor() {
		return editor.get();
	}

	/** With notify the observers of the configuration refresh. */
	public void apply(boolean notify) throws ConfigureException {
		if (notify)
			changes.notifyObservers();
	}
}
