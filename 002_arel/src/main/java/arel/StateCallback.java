package arel;

/**
 * Callback invoked with a boolean each time onStateChanged is called.
 */
public interface StateCallback {
	void onStateChanged(final boolean state);
}
