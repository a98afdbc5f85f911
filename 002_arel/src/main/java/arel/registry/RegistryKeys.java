/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package arel.registry;

public abstract interface RegistryKeys {}
