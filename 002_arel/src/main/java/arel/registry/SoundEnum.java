/*
 * Declares an empty interface with no constants or methods.
 */
package arel.registry;

public interface SoundEnum
{
}
