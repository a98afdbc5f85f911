/*
 * Passes each focus gain to ProxyDialog.handleFocusGained for the stored dialog; focus loss does
 * nothing.
 */
package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ProxyDialogFocusListener
	extends FocusAdapter
{
	final ProxyDialog dialog;

	ProxyDialogFocusListener( ProxyDialog proxyDialog )
	{
		dialog = proxyDialog;
	}

	public void focusGained( FocusEvent event )
	{
		ProxyDialog.handleFocusGained( dialog );
	}
}
