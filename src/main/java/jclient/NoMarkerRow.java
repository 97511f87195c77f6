package jclient;

/** A row drawn without the tree's +/- sign. */
public interface NoMarkerRow {
}
