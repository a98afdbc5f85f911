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
    ContactList._access$400(list, e.getPoint());
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    ContactList._access$500(list, e.getPoint());
  }
  
  @Override
  public void mouseExited(MouseEvent e) {
    ContactList._access$600(list);
  }
}
