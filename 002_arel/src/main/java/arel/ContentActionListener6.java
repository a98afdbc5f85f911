package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentActionListener6
    implements ActionListener
{

    ContentActionListener6(MPBContent mpbcontent)
    {
        super();
        content = mpbcontent;
    }

    public void actionPerformed(ActionEvent e)
    {
        MPBContent._access$300(content);
    }

    final MPBContent content;
}
