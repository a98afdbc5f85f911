/*
 * Marker interface with no methods; implementing it adds only a type tag.
 */
package arel;

public abstract interface PlaceholderMarker
{
}
