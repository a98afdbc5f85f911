/*
 * Mouse listener that passes press and release positions to the owning ContactList's column-header
 * handlers and reports the pointer leaving; the exit handler gets no point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContactListMouseListener
  extends MouseAdapter
{
  final ContactList list;
  
  ContactListMouseListener(ContactList that) { list = that; }
  
  @Override
  public void mouseReleased(MouseEvent e)
  {
    ContactList.onColumnHeaderReleased(list, e.getPoint());
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    ContactList.onColumnHeaderPressed(list, e.getPoint());
  }
  
  @Override
  public void mouseExited(MouseEvent e) {
    ContactList.onColumnHeaderMouseExitEvent(list);
  }
}
