package jsetting.chart;

/** The grid template of a graph: applied, or turned off (kept as impossible to apply). */
public class TemplateInfo {
	public static final String GRID = "Grid";
	private String applied = GRID;
	private String impossible;

	public String getAppliedTemplate() {
		return applied;
	}

	public String getImpossibleTemplate() {
		return impossible;
	}

	/** Applies the template when it is off, else turns it off. */
	public void toggle() {
		String t = applied != null ? applied : impossible;
		impossible = applied;
		applied = applied == null ? t : null;
	}
}
