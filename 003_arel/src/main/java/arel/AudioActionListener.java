/*
 * Action listener that answers every action event by calling Audio.toggle on the Audio instance it
 * was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioActionListener implements ActionListener
{
    final Audio owner;

    AudioActionListener(Audio parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
        Audio.toggle(owner);
    }
}
