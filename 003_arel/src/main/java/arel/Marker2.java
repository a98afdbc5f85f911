/*
 * Empty marker interface with no methods; implementing it adds only the type.
 */
package arel;

public interface Marker2 {
}
