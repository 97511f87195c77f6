package jclient;

/** Where a contract action came from. */
public interface ActionSource {
}
