/*
 * Stores one fixed string when it is built and passes it to ActionPanel3.selectValue on every
 * action, so each value needs its own listener.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValueActionListener2 implements ActionListener
{

    final ActionPanel3 owner;
    final String value;

    ValueActionListener2(ActionPanel3 panel, String text)
    {
        owner = panel;
        value = text;
    }

    public void actionPerformed(ActionEvent evt)
    {
    	ActionPanel3.selectValue(owner, value);
    }
}
