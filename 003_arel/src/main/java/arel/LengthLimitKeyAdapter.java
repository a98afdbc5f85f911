/*
 * Caps a text field at 200 characters by consuming typed and pressed keys once the trimmed text
 * has reached that length. Enter and editing keys still pass, and key releases are always
 * forwarded to the host.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LengthLimitKeyAdapter extends KeyAdapter
{
	//{{{ Instance variables
	final FocusHost target;
	//}}}

	//{{{ Constructor
	LengthLimitKeyAdapter(FocusHost target)
	{
		super();
		this.target = target;
	} //}}}
	
	//{{{ keyTyped(KeyEvent event) method
	@Override
	public void keyTyped(KeyEvent event)
	{
		try
		{
			String pv_text = FocusHost.getTextField(target).getText();
			// Trimmed length is compared, so leading and trailing spaces are not counted and the
			// raw text can exceed 200.
			if(pv_text != null && pv_text.trim().length() >= 200)
			{
				event.consume();
			}
		}
		catch(Exception pv_e) {}
	} //}}}
	
	//{{{ keyPressed(KeyEvent event) method
	@Override
	public void keyPressed(KeyEvent event)
	{
		try
		{
			char c = event.getKeyChar();
			// Enter always passes so the field can still submit at the limit.
			if(c == KeyEvent.VK_ENTER) return;
			
			// Action keys, backspace and delete stay allowed so the user can still move and
			// shorten the text.
			if(!event.isActionKey() && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE)
			{
				String pv_text = FocusHost.getTextField(target).getText();
				if(pv_text != null && pv_text.trim().length() >= 200)
				{
					event.consume();
				}
			}
		}
		catch(Exception pv_e) {}
	} //}}}
	
	//{{{ keyReleased(KeyEvent event) method
	@Override
	public void keyReleased(KeyEvent event)
	{		
		// Forwarded even when the press or type was consumed.
		FocusHost.onKeyReleased(target,event);
	} //}}}

}
