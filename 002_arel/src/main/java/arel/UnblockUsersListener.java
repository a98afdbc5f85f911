/*
 * Callback that receives an untyped ArrayList of entries to unblock.
 */
package arel;

import java.util.ArrayList;

public abstract interface UnblockUsersListener
{
  public abstract void unblockUsers(ArrayList paramArrayList);
}
