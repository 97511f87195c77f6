package jutils;

/** Receives the answer to a request. */
public interface Callback<T> {
    void onSchedule(T answer);
}
