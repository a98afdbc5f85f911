/*
 * Notifies the credential dialog through onFieldFocused whenever the component it listens to gains
 * focus.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusHandler2 extends FocusAdapter
{
	final CredentialDialog owner;
	
	FocusHandler2(CredentialDialog credentialdialog)
	{
		super();
		owner = credentialdialog;
	}

	public void focusGained(FocusEvent focusevent)
	{
		CredentialDialog.onFieldFocused(owner);
	}
}
