package jclient;

/** Where a combo is being built. */
public interface ComboContext {
}
