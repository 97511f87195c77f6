package jutils;

/** Listeners that may be added or removed while they are being told. */
public class ListenerList extends java.util.concurrent.CopyOnWriteArrayList<Object> {
}
