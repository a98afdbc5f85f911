/*
 * Passes every action event on to OptionsPanel3.handleButton for the panel stored at construction,
 * so the panel decides what the button does.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener7 implements ActionListener 
{

final OptionsPanel3 owner;

/**
 * @param panel
 */
ButtonActionListener7( OptionsPanel3 panel )
	{
	owner = panel;
	}
/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed( ActionEvent e )
	{
	OptionsPanel3.handleButton( owner );
	}
}
