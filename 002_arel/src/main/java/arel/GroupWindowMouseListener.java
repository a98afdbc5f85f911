/*
 * Mouse handler for a GroupWindow that switches the cursor between hover and default on enter and
 * exit. A press can enable the chbSelectAll checkbox. With GroupWindow.flag unset, that happens
 * only when isEnabledList is true and the box is disabled. With the flag set, it happens whenever
 * isEnabledList is false.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GroupWindowMouseListener extends MouseAdapter
{

  @Override
  public void mousePressed(MouseEvent mouseevent)
  {
    boolean flag = GroupWindow.flag;
    boolean state = GroupWindow.isEnabledList(window);
    if(!flag)
    {
      if(!state)
        return;
      state = window.chbSelectAll.isEnabled();
    }
    if(state)
      return;
    window.chbSelectAll.setEnabled(true);
  }

  @Override
  public void mouseEntered(MouseEvent mouseevent)
  {
    window.setCursor(Theme.HOVER_CURSOR);
  }

  @Override
  public void mouseExited(MouseEvent mouseevent)
  {
    window.setCursor(Theme.DEFAULT_CURSOR);
  }
  
  final GroupWindow window;

  GroupWindowMouseListener(GroupWindow window)
  {
	  this.window = window;
  }
}
