/*
 * Calls MFContent.onDownloadClicked for its content whenever the action fires; the event itself is
 * not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MFContentActionListener2 implements ActionListener
{
    final MFContent content;

    MFContentActionListener2(MFContent content)
    {
        this.content = content;
    }

    public void actionPerformed(ActionEvent e)
    {
        MFContent.onDownloadClicked(content);
    }
}
