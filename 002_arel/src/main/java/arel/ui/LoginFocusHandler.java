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
			if (LoginPage._access$100(page).isEnabled())
			{
				String password = null;
			
				if (LoginPage._access$500(page))
					password = new String(LoginPage._access$600(page).getPassword());
					
				if (LoginPage._access$300(page))
					LoginPage._access$700(page).updateCredentials(LoginPage._access$100(page).getText(), password);
				else
				{
					LoginPage._access$800(page, true, null);
					LoginPage._access$700(page).updateCredentials(null, password);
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
			if (LoginPage._access$100(page).getText() != null)
			{
				if (!LoginPage._access$200(page))
				{
					if (LoginPage._access$100(page).getCaretPosition()
										== LoginPage._access$100(page).getText().length())
					LoginPage._access$100(page).selectAll();
					else if (LoginPage._access$100(page).getCaretPosition() == 0)
						LoginPage._access$100(page).selectAll();
				}
			}

			if (LoginPage._access$100(page).isEnabled())
			{
				if (!LoginPage._access$300(page))
					LoginPage._access$100(page).setText("");
			}
		}
		catch(Exception ex){}
	}
}
