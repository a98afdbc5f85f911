/*
 * On each typed key, calls Radio.clearSelection on the Radio given at construction; key presses
 * and releases are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClearKeyListener extends KeyAdapter
{

final Radio owner;

/**
 * @param panel
 */
ClearKeyListener( Radio panel )
	{
	this.owner = panel;
	}

/* (non-Javadoc)
 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
 */
public void keyTyped( KeyEvent e )
	{
	Radio.clearSelection( owner );
	}

}
