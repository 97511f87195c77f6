// Stands in for the chart extension host: no extensions are installed here, so there is no manager.
package jextend;

public class Extensions {
	public static ExtensionManager getManager() {
		return null;
	}
}
