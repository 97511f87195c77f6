/*
 * Holds settings plugins in a concurrent map keyed by name, and opens a dialog for a page using
 * the first plugin found whose page matches, showing its editor over an OK button.
 */
package feature.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import feature.configure.plugins.generic.GenericPlugin;
import jutils.AppUtil;
import ji18n.Language;

/** The settings pages of the program, each a plugin known by its configuration's name. */
public class Configurator {
	private final Map<String, GenericPlugin> plugins = new ConcurrentHashMap<>();

	public void addPlugin(String name, GenericPlugin plugin) {
		plugins.put(name, plugin);
	}

	public GenericPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** Opens the page's editor; OK applies it. */
	public JDialog open(String page, String section, Component owner) {
		for (GenericPlugin p : plugins.values()) {
			if (!p.getPage().equals(page))
				continue;
			// The dialog's owner is the component itself if it is a window, else the window that
			// contains it.
			JDialog d = new JDialog(owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner), page + " - " + section);
			d.add(p.createEditor(), BorderLayout.CENTER);
			JButton ok = new JButton(Language.get("OK"));
			ok.addActionListener(e -> {
				try {
					// apply(true) commits the edits; a ConfigureException is only logged, and the
					// dialog closes either way.
					p.apply(true);
				} catch (ConfigureException ex) {
					AppUtil.logError(ex);
				}
				d.dispose();
			});
			d.add(ok, BorderLayout.SOUTH);
			d.pack();
			d.setLocationRelativeTo(owner);
			// This constructor makes a modeless dialog, so setVisible returns at once and the open
			// dialog is returned.
			d.setVisible(true);
			return d;
		}
		// No plugin has that page.
		return null;
	}
}
