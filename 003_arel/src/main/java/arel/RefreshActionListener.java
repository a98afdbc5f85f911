/*
 * Forwards every action event to ActionPanel2.refresh for the panel given at construction; the
 * event is not inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener
{       
    final ActionPanel2 panel;
    
    RefreshActionListener(ActionPanel2 l)
    {
        this.panel = l;
    }

    public void actionPerformed(ActionEvent e)
    {
    	ActionPanel2.refresh(this.panel);
    }
}
