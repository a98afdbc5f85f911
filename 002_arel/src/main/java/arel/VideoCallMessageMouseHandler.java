/*
 * Turns a mouse release on the video call message into a click action, guarded by the message's
 * pending flag.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
	package-visible mouse handler
*/

class VideoCallMessageMouseHandler extends MouseAdapter
{
	final VideoCallMessage	_host;

	VideoCallMessageMouseHandler( final VideoCallMessage host )
	{
		_host = host;
	}

	@Override
	public void mouseReleased( final MouseEvent e )
	{
		boolean t_280 = PopupMessage.flag != 0;
		if (t_280)
		{
			if (VideoCallMessage.isPending(_host))
				VideoCallMessage.handleClick(_host);
		}
		else if (!VideoCallMessage.isPending(_host))
		{
			VideoCallMessage.setPending(_host, true);
			if (VideoCallMessage.getButton(_host).isEnabled())
			{
				VideoCallMessage.handleClick(_host);
			}
		}
	}
}
