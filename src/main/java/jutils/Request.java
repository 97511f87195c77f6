package jutils;

/** A request whose answer a task callback receives. */
public class Request {
}
