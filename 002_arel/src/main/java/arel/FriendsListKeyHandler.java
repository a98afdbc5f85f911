/*
 * Hands each key-release event to the host friends list panel's static key handler; presses and
 * typed keys are not forwarded.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*
	package-visible key handler
*/

class FriendsListKeyHandler extends KeyAdapter
{
	final FriendsListPanel	_host;

	FriendsListKeyHandler( final FriendsListPanel host )
	{
		_host = host;
	}

	@Override
	public void keyReleased( final KeyEvent e )
	{
		FriendsListPanel.handleKeyRelease( _host, e );
	}
}
