/*
 * A contract for objects that can clear their state through reset.
 */
package arel;

public interface Resettable {
    void reset();
}
