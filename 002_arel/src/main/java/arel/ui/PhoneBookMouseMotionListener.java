/*
 * Mouse motion listener that hands each pointer move to the phone book's handleMouseMoved; drags
 * are not forwarded.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PhoneBookMouseMotionListener
    extends MouseMotionAdapter
{

    PhoneBookMouseMotionListener(PhoneBook phonebook)
    {
        super();
        phoneBook = phonebook;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent)
    {
        phoneBook.handleMouseMoved(mouseevent);
    }

    final PhoneBook phoneBook;
}
