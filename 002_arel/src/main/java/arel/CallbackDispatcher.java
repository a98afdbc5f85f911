/*
 * Tells each CallEventListener in a list to hide its window. When ContactRegistry.skipChecks is
 * set, only the first one is told. A null or empty list does nothing, and any exception is
 * swallowed.
 */
package arel;

import java.util.ArrayList;

public class CallbackDispatcher extends ListHandler
{
  @Override
  public void handle(ArrayList paramArrayList)
  {
    boolean bool = ContactRegistry.skipChecks;
    try
    {
      ArrayList localArrayList = paramArrayList;
      if (!bool)
      {
        if (localArrayList == null)
          return;
        localArrayList = paramArrayList;
      }
      if (!bool)
      {
        if (localArrayList.isEmpty())
          return;
        // Iterating a copy keeps listeners that change the list during hideWindow from breaking
        // the loop.
        localArrayList = (ArrayList)paramArrayList.clone();
      }
      for (CallEventListener localCallEventListener : (ArrayList<CallEventListener>)localArrayList)
      {
        localCallEventListener.hideWindow();
        if (bool)
          return;
      }
    }
    catch (Exception localException)
    {
    }
  }
}
