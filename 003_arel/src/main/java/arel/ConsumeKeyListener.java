/*
 * Consumes every key-typed event, so later listeners and the component's default handling treat it
 * as handled and typed characters are not entered.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConsumeKeyListener extends KeyAdapter
{

final InputController owner;

/**
 * @param controller
 */
ConsumeKeyListener( InputController controller )
	{
	owner = controller;
	}
/* (non-Javadoc)
 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
 */
public void keyTyped( KeyEvent e )
	{
	e.consume();
	}
}
