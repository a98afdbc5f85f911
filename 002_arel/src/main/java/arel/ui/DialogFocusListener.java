/*
 * Passes each focus gain to ProxyDialog.onFocus for the owning dialog.
 */
package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DialogFocusListener extends FocusAdapter
{
	final ProxyDialog dialog;

	DialogFocusListener(ProxyDialog proxy)
	{
		super();

		dialog=proxy;
	}

	@Override
	public void focusGained(FocusEvent fe)
	{
		ProxyDialog.onFocus(dialog);
	}
}
