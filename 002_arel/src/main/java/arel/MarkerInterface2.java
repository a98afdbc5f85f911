/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package arel;

public interface MarkerInterface2 {
}
