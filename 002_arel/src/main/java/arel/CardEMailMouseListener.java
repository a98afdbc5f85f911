/*
 * Sends mouse release, enter and exit events to the card's matching static handlers: settings
 * clicked, mouse entered and mouse exited. All three handlers use the same gate. When the shared
 * disabled flag of the data card is set, the call always goes through. Otherwise it goes through
 * only while the e-mail settings label is enabled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CardEMailMouseListener extends MouseAdapter
{
	final CardEMail mail;
	CardEMailMouseListener(final CardEMail mail)
	{
		super();
		this.mail = mail;
	}

	public void mouseReleased(final MouseEvent event)
	{
		CardEMail p = mail;
		if (!DataCard.disabled)
		{
			if (!CardEMail.getLblEMailSettings(mail).isEnabled())
				return;
			p = mail;
		}
		CardEMail.onEmailSettingsClicked(p);
	}

	public void mouseEntered(final MouseEvent event)
	{
		CardEMail p = mail;
		if (!DataCard.disabled)
		{
			if (!CardEMail.getLblEMailSettings(mail).isEnabled())
				return;
			p = mail;
		}
		CardEMail.onMouseEntered(p);
	}

	public void mouseExited(final MouseEvent event)
	{
		CardEMail p = mail;
		if (!DataCard.disabled)
		{
			if (!CardEMail.getLblEMailSettings(mail).isEnabled())
				return;
			p = mail;
		}
		CardEMail.onMouseExited(p);
	}
}
