package arel;

import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

/**
 * Panel holding a picture and a bullet image that its labels, fields and key listeners paint and
 * refresh through the static hooks below.
 */
class ImageHost2 extends JPanel
{
	private Image image = null;
	private Image bulletImage = null;

	ImageHost2()
	{
		super();
	}

	static Image getImage(ImageHost2 host)
	{
		return host.image;
	}

	static Image getBulletImage(ImageHost2 host)
	{
		return host.bulletImage;
	}

	static void removeImage(ImageHost2 host)
	{
		host.image = null;
		host.repaint();
	}

	static void refresh(ImageHost2 host)
	{
		host.repaint();
	}

	static void refreshImage(ImageHost2 host)
	{
		host.repaint();
	}

	static void onInputReleased(ImageHost2 host)
	{
		host.repaint();
	}

	static void onKeyTyped(ImageHost2 host, KeyEvent e)
	{
		host.repaint();
	}

	static void handleKey(ImageHost2 host, KeyEvent e)
	{
		host.repaint();
	}
}
