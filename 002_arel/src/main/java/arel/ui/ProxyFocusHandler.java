/*
 * Focus listener that mirrors focus onto the object returned by ProxyDialog.getOnOkClick_:
 * selected when focus is gained, deselected when focus is lost.
 */
package arel.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ProxyFocusHandler
implements FocusListener
{
	private final ProxyDialog dialog;
	
	ProxyFocusHandler(ProxyDialog dialog)
	{
		this.dialog = dialog;
	}
	
	// Interface method implementation
	public void focusGained(FocusEvent event)
	{
		// Any exception, such as a null result from getOnOkClick_, is ignored and the selection
		// stays as it was.
		try{ProxyDialog.getOnOkClick_(dialog).setSelected(true);}catch(Exception ex){}
	}
	
	// Interface method implementation
	public void focusLost(FocusEvent event)
	{
		try{ProxyDialog.getOnOkClick_(dialog).setSelected(false);}catch(Exception ex){}
	}
}
