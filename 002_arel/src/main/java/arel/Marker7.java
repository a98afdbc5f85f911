/*
 * Declares no members; implementing types share only this common type.
 */
package arel;

public interface Marker7 {
}
