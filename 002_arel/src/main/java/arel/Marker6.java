package arel;

/**
 * Empty marker interface.
 */
public interface Marker6 {
}
