/*
 * Mouse listener for a notification panel's tip link. A click runs the panel's tip-link handler
 * and then increments the inherited click counter, and hovering switches between the theme's hover
 * and default cursors.
 */
package arel;

import java.awt.event.MouseEvent;

import arel.ui.Theme;

class NotificationMouseListener
  extends ClickCounterAdapter
{
  final MsgNotificationPanel owner;
  
  NotificationMouseListener(MsgNotificationPanel MNP)
  {
    owner = MNP;
  }
  
  @Override
  public void mouseClicked(MouseEvent e)
  {
    MsgNotificationPanel.onTipLinkClicked(owner);
    
    incrementClicks();
  }
  
  @Override
  public void mouseEntered(MouseEvent evt)
  {
    try { owner.setCursor(Theme.HOVER_CURSOR);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  @Override
  public void mouseExited(MouseEvent evt) {
    try { owner.setCursor(Theme.DEFAULT_CURSOR);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
