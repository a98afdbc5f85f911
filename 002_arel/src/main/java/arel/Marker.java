/*
 * Declares no methods, so implementing it adds no behavior or obligations.
 */
package arel;

public interface Marker {
}
