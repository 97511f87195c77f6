package jutils;

/** A thread with a name of its own. */
public class NamedThread extends Thread {
    public NamedThread(String name) {
        super(name);
    }
}
