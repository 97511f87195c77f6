/*
 * Checked exception with no message that ActionHandler.executeAction may throw.
 */
package trader.action;

public class ActionException extends Exception {
}
