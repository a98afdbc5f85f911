package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards each Swing change event to VCAddContactWindow.onTabChanged, passing the window given at
 * construction and ignoring the event.
 */
class ContactWindowChangeListener
  implements ChangeListener
{
  final VCAddContactWindow window;
  
  ContactWindowChangeListener(VCAddContactWindow contrIn)
  {
    this.window = contrIn;
  }
  
  public void stateChanged(ChangeEvent e)
  {
    VCAddContactWindow.onTabChanged(this.window);
  }
}
