/*
 * Declares only a constructor that passes manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SplashImagesUrlAction extends SimulationAction {

    SplashImagesUrlAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
