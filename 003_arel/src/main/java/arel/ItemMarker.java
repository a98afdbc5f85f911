package arel;

/**
 * Marker interface.
 */
public interface ItemMarker {
}
