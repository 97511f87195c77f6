package pelbetec.privatehk;

import jclient.AppContext;

import jfix.FixMessage;

/** Feeds one line of FIX text to the program's own FIX processor, as if the server had sent it. */
class PlaybackLineSender {

    static void send(String line) {
        AppContext.getInstance().send(new FixMessage(line));
    }
}
