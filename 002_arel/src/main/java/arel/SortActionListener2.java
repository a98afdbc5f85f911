/*
 * Action listener that calls sortedBy(1) on the ContactViewListener given at construction for
 * every action event. It also keeps the ActionHandler it was given.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionListener2 implements ActionListener
{     
	final ContactViewListener pager;
    final ActionHandler panel;
    
    SortActionListener2(ActionHandler l, ContactViewListener k)
    {
    	this.panel = l;
    	this.pager = k;
    }

    public void actionPerformed(ActionEvent e)
    {
    	this.pager.sortedBy(1);
    }
}
