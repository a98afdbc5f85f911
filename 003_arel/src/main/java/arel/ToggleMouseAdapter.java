/*
 * On a mouse press, sets the frame's checked state to the opposite of its check box's current
 * selection.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleMouseAdapter extends MouseAdapter
{
	final Frame owner;
	
	ToggleMouseAdapter(Frame frame)
	{
		super();
		owner = frame;
	}
	
	public void mousePressed(MouseEvent mouseevent)
	{
		owner.setChecked(!Frame.getCheckBox(owner).isSelected());
	}
}
