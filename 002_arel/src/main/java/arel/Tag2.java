/*
 * Empty marker interface that declares no methods.
 */
package arel;

public interface Tag2 {
}
