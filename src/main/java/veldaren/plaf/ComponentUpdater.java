package veldaren.plaf;

import java.awt.Component;

/** Updates a component later, through DeferredComponentUpdate. */
interface ComponentUpdater {
    void update(Component c);

    static void update(ComponentUpdater u, Component c) { u.update(c); }
}
