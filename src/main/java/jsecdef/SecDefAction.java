package jsecdef;

/** An action on a view's contract. */
public interface SecDefAction {
	void perform();
}
