/*
 * Clears the owning panel's input field on a mouse press, but only while the field is enabled and
 * has not yet been edited.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearOnPressAdapter extends MouseAdapter
{    
	final TextInputPanel owner;
	
	ClearOnPressAdapter(TextInputPanel textinputpanel)
	{
		super();
		owner = textinputpanel;
	}
	
	public void mousePressed(MouseEvent mouseevent)
	{
		if(TextInputPanel.getInputField(owner).isEnabled())
		{
			if(!TextInputPanel.isEdited(owner))
			{
				TextInputPanel.getInputField(owner).setText("");
				// The field's text key is reset to null along with its text.
				TextInputPanel.getInputField(owner).setTextKey(null, null);
			}
		}
	}
}
