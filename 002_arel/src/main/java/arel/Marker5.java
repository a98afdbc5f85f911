package arel;

/**
 * Marker interface without members.
 */
public interface Marker5 {
}
