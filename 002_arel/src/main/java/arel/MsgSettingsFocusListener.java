package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MsgSettingsFocusListener extends FocusAdapter
{
	final MsgSettings settings;
	
	MsgSettingsFocusListener(final MsgSettings settings)
	{
		super();
		
		this.settings = settings;
	}
	
	/**
	 * FocusListener.focusGained implementation. 
	 * Deselects the first component and selects the second one.
	 */
	public void focusGained(final FocusEvent event)
	{
		try
		{
			MsgSettings.getBtnSave(settings).setSelected(false);
			MsgSettings.getBtnCancel(settings).setSelected(true);				
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * FocusListener.focusLost implementation. 
	 * Deselects the second component.
	 */
	public void focusLost(final FocusEvent event)
	{
		try
		{
			MsgSettings.getBtnCancel(settings).setSelected(false);
		}
		catch(Exception e)
		{
		}
	}
}
