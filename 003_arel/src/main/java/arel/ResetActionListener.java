/*
 * Calls ActionPanel4.reset on the stored panel for every action event, without looking at the
 * event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener
{       
    final ActionPanel4 panel;
    
    ResetActionListener(ActionPanel4 l)
    {
    	this.panel = l;
    }
	
	public void actionPerformed(ActionEvent ae)
	{		
		ActionPanel4.reset(this.panel);
	}
}
