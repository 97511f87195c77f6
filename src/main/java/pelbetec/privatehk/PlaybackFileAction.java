/*
 * Starts a FilePlaybackThread with the action's description, the trimmed file name and the parsed
 * pairs as properties.
 */
package pelbetec.privatehk;

import java.util.Properties;

class PlaybackFileAction extends SimulationAction {

    PlaybackFileAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Params: the file name, then ';'-separated KEY=VALUE pairs for its $KEY placeholders. */
    void run(String command) {
        String[] parts = command.split(";");
        Properties properties = new Properties();
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            // Example: "f.txt;A=1; B = x" gives A=1 and B=x; a pair without '=' makes eq -1, so
            // substring throws StringIndexOutOfBoundsException.
            properties.setProperty(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
        }
        new FilePlaybackThread(getDescription(), parts[0].trim(), properties).start();
    }
}
