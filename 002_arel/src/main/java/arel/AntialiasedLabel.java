/*
 * A JLabel that switches antialiasing on before it paints, and keeps the ListFiles owner it was
 * created for.
 */
package arel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class AntialiasedLabel extends JLabel 
{

	final ListFiles owner;
	AntialiasedLabel(ListFiles owner) {
		super();
		
		this.owner = owner;
	}
	
	protected void paintComponent( Graphics g ) 
	{
		((Graphics2D)g).setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                						  RenderingHints.VALUE_ANTIALIAS_ON );
		// The hint is set first so that the inherited text and icon painting uses it.
		super.paintComponent(g);
	}

}
