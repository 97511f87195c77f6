package veldaren.plaf;

/** Marks windows that get no maximize button. */
public interface UnmaximizableWindow {
}
