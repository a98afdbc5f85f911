package arel;

import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel with a background image that its labels paint behind their text. flag is the shared
 * branch switch its listeners read; it is not set, so it stays off.
 */
class Settings3 extends JPanel
{
	static int flag;

	Image image = null;

	Settings3()
	{
		super();
	}
}
