package arel;

import java.util.ArrayList;

/**
 * Opens every Controller in a list with one fixed text.
 */
public class MessageBroadcaster extends ListSink
{
  private String text = null;

  // --------------------------------------------------------------------
  public MessageBroadcaster (String text)
  {
    this.text = text;
  }

  @Override
  public void accept(ArrayList al)
  {
    final int rel = Settings.mode;
    try {
      if (al == null || al.isEmpty()) return;
      ArrayList safecopy = null;
      Controller d = null;
      // Work on a copy of the list
      safecopy = (ArrayList)al.clone();
      for (int i = 0; i < safecopy.size(); i++) 
      {
        d = (Controller)safecopy.get(i);
        d.open(this.text);
        
        if (rel != 0) return;
      }
    } catch (Exception e) {
    }
  }
}
