/*
 * Sends the params unchanged through PlaybackLineSender as one FIX line.
 */
package pelbetec.privatehk;

class PlaybackLineAction extends SimulationAction {

    PlaybackLineAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        PlaybackLineSender.send(command);
    }
}
