package jclient;

/** A view that brings itself up to date. */
public interface Refreshable {
    void refresh();
}
