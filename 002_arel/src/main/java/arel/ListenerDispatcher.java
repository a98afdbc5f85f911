/*
 * One-shot dispatcher: handle gives a tag and an entry list to every listener in the list it
 * receives, then clears its entry list and drops it.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class ListenerDispatcher extends ListHandler{

  private String tag = null;
  private ArrayList entries = null;

  public ListenerDispatcher(String s, ArrayList arraylist){
    tag = s;
    entries = arraylist;
    
  }

  @Override
  public void handle(ArrayList arraylist){
    boolean flag = ContactRegistry.guardFlag;
    try{
      if (!flag)
      {
        if (arraylist != null && !arraylist.isEmpty())
        {
          CallEventListener calleventlistener;
          // Looping over a clone lets listeners add or remove themselves during notification
          // without breaking the iteration.
          for(Iterator iterator = ((ArrayList) arraylist.clone()).iterator(); iterator.hasNext(); calleventlistener.notifyGroup(tag, entries))
            calleventlistener = (CallEventListener)iterator.next();

        }
        // The list is cleared right after notification, so listeners must copy any entries they
        // want to keep.
        if (entries != null)
          entries.clear();
      }
      else if (arraylist != null)
        entries.clear();
      // After the first call this is null, so a second call notifies listeners with null entries.
      entries = null;
    }
    catch (Exception exception){
      return;
    }
  }
}
