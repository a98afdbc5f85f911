/*
 * Forwards every action event, whatever its source or details, to the content panel's edit-entry
 * handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentActionListener7 implements ActionListener{

  final MPBContent content;

  ContentActionListener7(MPBContent mpbcontent)
  {
    content = mpbcontent;
    
    
    
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    MPBContent.onEditEntryClicked(content);
    
    
  }
}
