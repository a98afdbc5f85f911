/*
 * Calls MPBContent's new-entry handler, passing the held content, each time the attached control
 * fires an action.
 */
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
        MPBContent.onNewEntryClicked(content);
    }

    final MPBContent content;
}
