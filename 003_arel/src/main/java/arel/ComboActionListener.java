/*
 * Action listener that ignores event details and calls ImagePanelOwner.refresh on the owner passed
 * to its constructor.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboActionListener implements ActionListener
{
    final ImagePanelOwner owner;

    ComboActionListener(ImagePanelOwner parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
        ImagePanelOwner.refresh(owner);
    }
}
