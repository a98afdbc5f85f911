package arel;

/**
 * Declares no methods; implementing it only tags a type as Marker8.
 */
public interface Marker8
{
}
