/*
 * Listener contract for reporting one boolean outcome through onResult.
 */
package arel;

public abstract interface BoolResultListener
{
  public abstract void onResult(boolean paramBoolean);
}
