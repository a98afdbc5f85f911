package arel;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface Marker12 {
}
