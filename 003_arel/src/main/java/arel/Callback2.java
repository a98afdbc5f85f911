/*
 * Declares no members, so implementing it adds only the type.
 */
package arel;

public interface Callback2 {

}
