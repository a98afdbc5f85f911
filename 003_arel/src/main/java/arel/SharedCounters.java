/*
 * Holds a single static counter shared process-wide; the class is abstract, so it cannot be
 * instantiated directly.
 */
package arel;

public abstract class SharedCounters {

   public static int counter;
}
