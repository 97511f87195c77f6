/*
 * Declares one method, destroy, which takes no arguments and returns nothing.
 */
package twslaunch.trader.common;

public interface Destroyable {
    void destroy();
}
