package arel;

import java.util.ArrayList;

/**
 * Opens every ModelListener in a list with one fixed text.
 */
public class OpenBroadcaster extends ListSink
{
  private String text = null;

  // --------------------------------------------------------------------
  public OpenBroadcaster (String text)
  {
    this.text = text;
  }

  @Override
  public void accept(ArrayList al)
  {
    final int rel = AccountSession.mode;
    try {
      if (al == null || al.isEmpty()) return;
      ArrayList safecopy = null;
      ModelListener d = null;
      // Work on a copy of the list
      safecopy = (ArrayList)al.clone();
      for (int i = 0; i < safecopy.size(); i++) 
      {
        d = (ModelListener)safecopy.get(i);
        d.open(this.text);
        
        if (rel != 0) return;
      }
    } catch (Exception e) {
    }
  }
}
