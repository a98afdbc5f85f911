/*
 * Focus listener for the login page. On focus loss, while the name field is enabled, it sends
 * credentials to the main frame. On focus gain it may select the name text and may clear it.
 */
package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LoginFocusHandler
extends FocusAdapter
{
	private final LoginPage page;
	
	LoginFocusHandler(LoginPage page)
	{
		this.page = page;
	}
	
	//Focus lost
	@Override
	public void focusLost(FocusEvent e)
	{
		try
		{
			if (page.txtName.isEnabled())
			{
				// The password stays null unless one was entered; the name is sent only when a
				// user id was entered, otherwise the id is marked unknown and null is sent.
				String password = null;
			
				if (page.isEnteredPassword)
					password = new String(page.txtPassword.getPassword());
					
				if (page.isEnteredUserID)
					page.mMainFrame.setCredentials(page.txtName.getText(), password);
				else
				{
					page.setUnknownUserID(true, null);
					page.mMainFrame.setCredentials(null, password);
				}
			}
		}
		catch(Exception ex){}
	}
	
	//Focus gained
	@Override
	public void focusGained(FocusEvent e)
	{
		try
		{
			if (page.txtName.getText() != null)
			{
				if (!page.onNameMousePressed)
				{
					// Select-all runs only when focus did not come from a mouse press and the
					// caret sits at either end of the text.
					if (page.txtName.getCaretPosition()
										== page.txtName.getText().length())
					page.txtName.selectAll();
					else if (page.txtName.getCaretPosition() == 0)
						page.txtName.selectAll();
				}
			}

			if (page.txtName.isEnabled())
			{
				// An enabled name field is emptied when no user id has been entered.
				if (!page.isEnteredUserID)
					page.txtName.setText("");
			}
		}
		catch(Exception ex){}
	}
}
