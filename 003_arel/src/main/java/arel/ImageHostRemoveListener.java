package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageHostRemoveListener implements ActionListener
{
    //{{{ Instance variables
    final ImageHost2 target;
    //}}}

    //{{{ Constructor
    ImageHostRemoveListener(ImageHost2 target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ actionPerformed()
    public void actionPerformed(ActionEvent evt)
    {
        ImageHost2.removeImage(target);
    }
    //}}}
}
