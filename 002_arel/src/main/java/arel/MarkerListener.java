/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package arel;

public abstract interface MarkerListener
{
}
