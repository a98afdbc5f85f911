/*
 * Empty marker interface; it declares no methods or constants.
 */
package arel;

public interface Tagged {
}
