/*
 * Key listener that submits its FocusHost through FocusHost.submit when Enter is typed; any
 * exception, such as a missing button, is swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyHandler4 extends KeyAdapter
  {
    final FocusHost owner;
    
    EnterKeyHandler4(FocusHost owner)
    {
      this.owner =owner;
    }
    
    @Override
    public void keyTyped(KeyEvent e)
    {
      try
      {
        // Enter only submits while the submit button is enabled, so a disabled button also blocks
        // keyboard submission.
        if(FocusHost.getSubmitButton(this.owner).isEnabled())
        {
          if(e.getKeyChar()=='\n')
          FocusHost.submit(this.owner);
        }
      }
      catch(Exception exception)
        {
          /* empty */
        }
    }
    
  }
