package jclient;

/** The message a contract view answers to. */
public interface MessageContext {
}
