/*
 * Panel look that paints a rounded double outline with an image stretched inside it. The
 * constructor taking a component loads the image from ImageResources and only prints a failure,
 * leaving the image null. The no-argument constructor never loads it, so only the outlines are
 * drawn.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

class RoundedPanelUI5 extends BasicPanelUI
{
	private Image image;
	private Color borderColor;
	private Color innerColor;
	public static ComponentUI createUI(JComponent c)
	{
		return new RoundedPanelUI5(c);
	}

	public RoundedPanelUI5(JComponent c)
	{
		image = null;
		borderColor = Theme.panelBorderColor;
		innerColor = Color.WHITE;
		try
		{
			image = ImageResources.loadImage(ImageResources.panelBackground);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public RoundedPanelUI5()
	{
		image = null;
		borderColor = Theme.panelBorderColor;
		innerColor = Color.WHITE;
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{try
	{
		int wid = c.getWidth();
		int ht = c.getHeight();
		g.setColor(borderColor);
		// Both outlines use corner arcs of 8, the inner one set one pixel in, and the image fills
		// the area inside them; a 100x40 panel gets a 96x36 image drawn at (2,2).
		g.drawRoundRect(0, 0, wid - 1, ht - 1, 8, 8);
		g.setColor(innerColor);
		g.drawRoundRect(1, 1, wid - 3, ht - 3, 8, 8);
		if(image != null)
			g.drawImage(image, 2, 2, wid - 4, ht - 4, null);
		}catch(Exception E){ E.printStackTrace(); }
	}
}
