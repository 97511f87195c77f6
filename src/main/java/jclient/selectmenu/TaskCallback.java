package jclient.selectmenu;

import jutils.Request;

/** Receives the answered request, or the reason it failed. */
public interface TaskCallback {
    void onSuccess(Request request);

    void onFailure(Object source, String reason);
}
