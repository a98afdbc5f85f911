package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepActionListener implements ActionListener
{     
	final Pager pager;
    final ActionPanel2 panel;
    
    StepActionListener(ActionPanel2 l, Pager k)
    {
    	this.panel = l;
    	this.pager = k;
    }

    /**
     * Each action advances the pager by exactly one step.
     */
    public void actionPerformed(ActionEvent e)
    {
    	this.pager.step(1);
    }
}
