/*
 * Action listener that calls onSaveClick on the UserCardInfo given at construction whenever the
 * action fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserCardSaveListener
    implements ActionListener
{

    UserCardSaveListener(UserCardInfo info)
    {
        this.info = info;
    }

    public void actionPerformed(ActionEvent e)
    {
        info.onSaveClick();
    }

    final UserCardInfo info;
}
