/*
 * Mouse adapter that, on any click, has the owning ContactTablePanel clear its selection through
 * forwardClearSelection.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ColumnClickListener extends MouseAdapter
{
  final ContactTablePanel owner;
  
  ColumnClickListener(ContactTablePanel owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void mouseClicked(MouseEvent ev)
  {
    ContactTablePanel.forwardClearSelection(owner);
  }
}
