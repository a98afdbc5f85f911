package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepActionListener implements ActionListener
{     
	final Pager pager;
    final ActionHandler panel;
    
    StepActionListener(ActionHandler l, Pager k)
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
