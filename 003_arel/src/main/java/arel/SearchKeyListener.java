/*
 * Adds keyboard handling to an EditPanel: Enter typed in its input field submits a search, and the
 * right arrow pressed there moves focus on to another target.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchKeyListener extends KeyAdapter
{

final EditPanel owner;

/**
 * @param panel
 */
SearchKeyListener( EditPanel panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
 */
public void keyTyped( KeyEvent e )
	{
	try {
	// Submits only when the input field itself has focus.
	if( EditPanel.getInputField( owner ).hasFocus() && e.getKeyChar() == '\n' )
		{
		EditPanel.submitSearch( owner );
		}
	} catch( Exception ex )
		{}
	}

public void keyPressed( KeyEvent e )
	{
	try {
	// Asks the primary target for focus if it is enabled, and otherwise asks the secondary target.
	if( e.getKeyCode() == KeyEvent.VK_RIGHT && EditPanel.getInputField( owner ).hasFocus() )
		{
		// propagate focus
		if( EditPanel.getPrimaryTarget( owner ).isEnabled() )
			{
			EditPanel.getPrimaryTarget( owner ).requestFocus();
			// When TitledPanel2.flag is set, the secondary target is also asked for focus after
			// the primary one.
			if( !TitledPanel2.flag )
				return;
			}
		EditPanel.getSecondaryTarget( owner ).requestFocus();
		}
	} catch( Exception ex )
		{}
	}


}
