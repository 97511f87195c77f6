package jsetting;

/** A group of windows that are minimized together. */
public class WindowGroup {
}
