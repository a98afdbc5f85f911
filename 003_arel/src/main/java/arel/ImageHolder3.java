package arel;

import java.awt.Image;

import javax.swing.JPanel;

/**
 * Overlay panel holding one image that its labels paint; refresh repaints it, release drops the
 * image.
 */
class ImageHolder3 extends JPanel
{
	private Image image = null;

	ImageHolder3()
	{
		super();
	}

	static Image getImage(ImageHolder3 holder)
	{
		return holder.image;
	}

	static void refresh(ImageHolder3 holder)
	{
		holder.refresh();
	}

	void refresh()
	{
		revalidate();
		repaint();
	}

	void release()
	{
		image = null;
	}
}
