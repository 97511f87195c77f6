package jclient;

/** Only a type here. */
public interface OrderResult {
}
