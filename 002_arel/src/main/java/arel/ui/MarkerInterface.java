package arel.ui;

/**
 * Marker interface without members.
 */
public abstract interface MarkerInterface {
}
