package arel;

/**
 * Receives the new boolean state through onStateChanged.
 */
public interface StateListener2 {
    public void onStateChanged(boolean state);
}
