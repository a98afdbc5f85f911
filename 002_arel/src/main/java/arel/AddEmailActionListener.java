package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEmailActionListener
    implements ActionListener
{

    AddEmailActionListener(AddEmailContent this$0)
    {
        content = this$0;
    }

    public void actionPerformed(ActionEvent arg0)
    {
        AddEmailContent.removeSelected(content);
    }

    final AddEmailContent content;
}
