/*
 * Declares no members, so implementing it adds no constants or methods.
 */
package arel.registry;

public interface NotifyEnum {
}
