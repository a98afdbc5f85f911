/*
 * The file-name label of a FileListRenderer row: a JLabel that paints with antialiasing on and
 * keeps references to its renderer and to the ListFiles owner.
 */
package arel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class FileNameLabel extends JLabel 
{
	final FileListRenderer renderer;
	final ListFiles owner;
	FileNameLabel(FileListRenderer renderer, ListFiles owner) {
		
		super();
		this.renderer = renderer;
		this.owner = owner;
	}
	
	protected void paintComponent( Graphics g ) 
	{
		((Graphics2D)g).setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                						  RenderingHints.VALUE_ANTIALIAS_ON );
		super.paintComponent(g);
	}

}
