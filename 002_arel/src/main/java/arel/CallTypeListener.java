/*
 * Callback contract with one method that receives a short value describing a change of call type.
 */
package arel;

public abstract interface CallTypeListener
{
  public abstract void fireTypeCallsChanged(short paramShort);
}
