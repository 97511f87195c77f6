package jclient;

/** Marks a listener of settings changes. */
public interface ChangeSubscriber {
}
