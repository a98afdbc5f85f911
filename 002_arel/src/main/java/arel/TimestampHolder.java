/*
 * Holds one mutable time value, starting at -1 until set.
 */
package arel;

class TimestampHolder
{
  public long lastTime = -1L;
}
