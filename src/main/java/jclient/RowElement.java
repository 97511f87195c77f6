package jclient;

/** What a row stands for. */
public interface RowElement {
}
