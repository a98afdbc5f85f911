/*
 * Marker interface with no members; implementing it adds no methods or constants.
 */
package arel.registry;

public abstract interface RegistryEnum {}
