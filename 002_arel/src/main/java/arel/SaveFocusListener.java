package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The settings window's Save button shows itself chosen while it has the focus (Cancel then does not). */
class SaveFocusListener extends FocusAdapter
{
	final MsgSettings settings;

	SaveFocusListener(MsgSettings settings)
	{
		this.settings = settings;
	}

	public void focusGained(FocusEvent event)
	{
		try
		{
			MsgSettings._access$400(settings).setSelected(false);
			MsgSettings._access$300(settings).setSelected(true);
		}
		catch(Exception e)
		{
		}
	}

	public void focusLost(FocusEvent event)
	{
		try
		{
			MsgSettings._access$300(settings).setSelected(false);
		}
		catch(Exception e)
		{
		}
	}
}
