/*
 * On each action event, repaints the view obtained from the owner through RepaintOwner.getView.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintActionListener implements ActionListener
{
	final RepaintOwner owner;
	
	RepaintActionListener(RepaintOwner repaintowner)
	{
		owner = repaintowner;
	}
	
	public void actionPerformed(ActionEvent actionevent)
	{
		RepaintOwner.getView(owner).repaint();
	}
}
