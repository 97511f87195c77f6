/*
 * Callback that receives a UIDefaults table so it can change its entries.
 */
package veldaren.plaf;

import javax.swing.UIDefaults;

public interface UIDefaultsCustomizer {
    void customize(UIDefaults table);
}
