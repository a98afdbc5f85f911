package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserCardSaveListener
    implements ActionListener
{

    UserCardSaveListener(UserCardInfo this$0)
    {
        info = this$0;
    }

    public void actionPerformed(ActionEvent e)
    {
        info.onSaveClick();
    }

    final UserCardInfo info;
}
