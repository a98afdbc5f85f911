/*
 * Action listener that routes every action event to EditorPanel.handleClick for the panel it was
 * built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickActionListener2 implements ActionListener
  {
    final EditorPanel owner;
    
  ClickActionListener2(EditorPanel owner)
  {
    this.owner =owner;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      EditorPanel.handleClick(this.owner);
    }
}
