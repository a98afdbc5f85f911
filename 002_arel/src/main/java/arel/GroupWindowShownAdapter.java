/*
 * Refreshes the group window's view every time its component becomes visible; resize and other
 * component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GroupWindowShownAdapter extends ComponentAdapter{

  final GroupWindow window;

  GroupWindowShownAdapter(GroupWindow groupwindow)
  {
    window = groupwindow;
    
    
  
  }

  public void componentShown(ComponentEvent componentevent)
  {
    window.updateView();
  }
}
