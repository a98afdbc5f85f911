/*
 * Menu item whose reported height is always 27 pixels.
 */
package arel;

import javax.swing.JMenuItem;

class VCMenuItem extends JMenuItem
{
	public VCMenuItem(String a_str)
	{
		super(a_str);
	}
	
	@Override
	public int getHeight()
	{
		return 27;
	}
}
