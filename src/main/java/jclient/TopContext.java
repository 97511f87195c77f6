package jclient;

/** Where a looked-up contract is to be shown. */
public interface TopContext {
}
