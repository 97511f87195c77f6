/*
 * Receives position change events, each naming an account and a contract.
 */
package ia;

public interface PositionListener {
    void onEvent(PositionEvent e);
}
