package jclient.popup;

/** What a reference menu acts on. */
public interface ReferenceTarget {
	ReferenceHandler getHandler();
}
