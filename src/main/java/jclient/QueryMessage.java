package jclient;

/** The query an action was sent with. */
public interface QueryMessage {
}
