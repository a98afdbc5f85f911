/*
 * Forwards focus-gained events to CredentialDialog.handleFocusGained for one dialog; focus loss
 * keeps the FocusAdapter default of doing nothing.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorFocusListener extends FocusAdapter
{
	final CredentialDialog dialog;

	EditorFocusListener(CredentialDialog DialogPasswordChooseChange_this)
	{
		dialog = DialogPasswordChooseChange_this;
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		CredentialDialog.handleFocusGained(dialog);
	}
}
