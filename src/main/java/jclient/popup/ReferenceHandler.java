package jclient.popup;

/** Acts on the value of a reference menu. */
public interface ReferenceHandler {
	void handle(Object value);
}
