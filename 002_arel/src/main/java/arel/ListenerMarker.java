/*
 * An empty interface with no methods, usable only as a type tag.
 */
package arel;

public interface ListenerMarker
{
}
