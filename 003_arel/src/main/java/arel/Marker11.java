/*
 * Declares an interface with no members, so it supplies only a type.
 */
package arel;

public abstract interface Marker11
{
}
