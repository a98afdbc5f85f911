package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckUpdateActionListener
    implements ActionListener
{

    CheckUpdateActionListener(CheckUpdate this$0)
    {
        update = this$0;
    }

    public void actionPerformed(ActionEvent e)
    {
        update.onUpdateClick();
    }

    final CheckUpdate update;
}
