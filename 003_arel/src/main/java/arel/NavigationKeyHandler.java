/*
 * Keyboard handling for a DialogWindow's current button. While that button has focus, typing Enter
 * activates it, the left arrow moves focus to the previous button, and the right arrow deselects
 * it and focuses the first control of the next panel.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavigationKeyHandler extends KeyAdapter
{
  final DialogWindow owner;
  
  NavigationKeyHandler(DialogWindow owner)
  {
    this.owner =owner;
  }
  
  @Override
  public void keyTyped(KeyEvent keyEvent)
  {
      try
        {
          // Enter arrives in keyTyped as the character '\n'; arrow keys produce no typed
          // character, so they are handled by key code in keyPressed.
          if(DialogWindow.getCurrentButton(this.owner).hasFocus()&&(keyEvent.getKeyChar()=='\n'))
          {
            DialogWindow.activateCurrent(this.owner);
          }
        }
      catch(Exception exception)
        {
          /* empty */
        }
    }

  // 37 is the left arrow key, 39 the right arrow key
  @Override
  public void keyPressed(KeyEvent e)
  {
      try
        {
          if(DialogWindow.getCurrentButton(this.owner).hasFocus())
          {
            if(e.getKeyCode()==37)
            {
              DialogWindow.getPreviousButton(this.owner).requestFocus();
              // With Settings3.flag at 0, a left-arrow press returns here and does not go on to
              // the right-arrow check.
              if(Settings3.flag==0)
              {
                return;
              }
            }
          if(e.getKeyCode()==39)
            {
              DialogWindow.getCurrentButton(this.owner).setSelected(false);
              DialogWindow.getNextPanel(this.owner).focusFirst();
            }
          }
        }
      catch(Exception exception)
        {
          /* empty */
        }
    }
}
