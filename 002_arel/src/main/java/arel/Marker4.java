/*
 * An empty interface with no members, so implementing it adds no behaviour.
 */
package arel;

public interface Marker4 { }
