/*
 * Popup action under the Thumbnail_Chart key; its inherited open only logs.
 */
package pelbetec;

public class ThumbnailChartAction extends ToolAction {
	public static final ActionFactory FACTORY = new ActionFactory(ThumbnailChartAction::new);

	public ThumbnailChartAction() {
		super("Thumbnail_Chart");
	}
}
