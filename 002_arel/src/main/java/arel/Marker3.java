/*
 * Declares an empty interface with no members, usable as a type tag.
 */
package arel;

public interface Marker3 {
}
