/*
 * Hides the RenameGroupWindow on any action event by making it invisible; the window is only
 * hidden, not disposed, so it can be shown again.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameGroupCloseListener implements ActionListener
{
    final RenameGroupWindow m_pParent;

    RenameGroupCloseListener(RenameGroupWindow renamegroupwindow)
    {
        m_pParent = renamegroupwindow;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        m_pParent.setVisible(false);
    }
}
