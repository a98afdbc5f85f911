/*
 * Callback that receives a new name together with the MRFInfo it applies to.
 */
package arel;

public abstract interface RenameListener
{
  public abstract void changeName(String name, MRFInfo info);
}
