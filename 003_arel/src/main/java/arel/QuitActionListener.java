/*
 * Action listener that calls quit on its QuitHandler for every action event, whatever the event's
 * contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuitActionListener implements ActionListener
{
    final QuitHandler handler;

    QuitActionListener(QuitHandler parent)
    {
        handler = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
        handler.quit();
    }
}
