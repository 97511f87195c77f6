package jclient;

/** Which quote of a contract is read: the live one, or the one frozen when its feed stopped. */
public enum TopView {
    REGULAR, FROZEN
}
