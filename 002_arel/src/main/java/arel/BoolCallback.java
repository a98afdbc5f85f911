/*
 * Callback interface that receives a single boolean result through onResult.
 */
package arel;

public abstract interface BoolCallback
{
  public abstract void onResult(boolean paramBoolean);
}
