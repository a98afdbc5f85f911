/*
 * Limits the text in an ImageHolder2's entry field by consuming typed keys once the text is too
 * long.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MaxLengthKeyListener3 extends KeyAdapter
{

final ImageHolder2 owner;

/**
 * @param imageHolder
 */
MaxLengthKeyListener3( ImageHolder2 imageHolder )
	{
	super();
	owner = imageHolder;
	}

/* (non-Javadoc)
 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
 */
public void keyTyped( KeyEvent e )
	{
	try {
	String txt = ImageHolder2.getEntryField(owner).getText();

		// Checks the text before the typed key lands, so trimmed text of 101 characters blocks
		// further typing, while spaces at either end do not count.
		if( txt != null && txt .trim( ).length( ) > 100 )
			e.consume();
	
	} catch( Exception ex ) {}
	}


}
