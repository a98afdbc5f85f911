/*
 * Forwards key releases to the host's static onKeyReleased and reports every typed key as a text
 * change.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TextChangeKeyAdapter extends KeyAdapter
{
	//{{{ Instance variables
	final FieldHost target;
	//}}}

	//{{{ Constructor
	TextChangeKeyAdapter(FieldHost target)
	{
		super();
		this.target = target;
	} //}}}
	
	//{{{ keyReleased(KeyEvent event) method
	@Override
	public void keyReleased(KeyEvent event)
	{
		FieldHost.onKeyReleased(target,event);
	} //}}}
	
	//{{{ keyTyped(KeyEvent event) method
	@Override
	public void keyTyped(KeyEvent event)
	{
		// keyTyped fires for typed characters only, not for keys such as arrows or Shift.
		FieldHost.onTextChanged(target);
	} //}}}
}
