/*
 * Has no constants or methods; implementing it gives a class nothing.
 */
package arel.registry;

public interface PhoneEnum 
{
}
