/*
 * On every mouse click, clears the phone book list selection through
 * PhoneBook.onClearSelectionInList.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneBookMouseAdapter
  extends MouseAdapter
{
  final PhoneBook book;


  PhoneBookMouseAdapter(PhoneBook pb)
  {
    book = pb;
  }

  public void mouseClicked(MouseEvent me)
  {
    PhoneBook.onClearSelectionInList(book);
  }
}
