/*
 * Gives the received contact list message a hover cursor on enter and its default cursor on exit,
 * and runs its receive-list action on release. When the shared popup flag is 0, a release acts
 * only if the receive list button is enabled. For any other flag value that check is skipped.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReceiveContactListMouseListener extends MouseAdapter
{
	final ReceiveContactListMessage message;
	ReceiveContactListMouseListener(final ReceiveContactListMessage message)
	{
		super();
		this.message = message;
	}

	public void mouseReleased(final MouseEvent event)
	{
		ReceiveContactListMessage p = message;
		if (PopupMessage.flag == 0)
		{
			if (!ReceiveContactListMessage.getBtnReceiveList(message).isEnabled())
				return;
			p = message;
		}
		p.onReceiveListClicked();
	}

	public void mouseEntered(final MouseEvent event)
	{
		message.setCursor(arel.ui.Theme.HOVER_CURSOR);
	}

	public void mouseExited(final MouseEvent event)
	{
		message.setCursor(arel.ui.Theme.DEFAULT_CURSOR);
	}
}
