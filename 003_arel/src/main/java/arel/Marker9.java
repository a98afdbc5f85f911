/*
 * Declares no methods, so implementing it adds only a type that can be tested for.
 */
package arel;

public interface Marker9 {
}
