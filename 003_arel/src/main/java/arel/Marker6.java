/*
 * Declares an empty marker interface with no methods, meant to be implemented as a tag.
 */
package arel;

public interface Marker6
{
}
