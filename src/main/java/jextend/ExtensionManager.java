package jextend;

/** The host of chart extensions: it keeps state per chart instance. */
public interface ExtensionManager {
	void releaseInstance(int instanceId);
}
