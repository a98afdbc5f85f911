package arel;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel holding an icon that its painter draws before its text.
 */
class IconProvider extends JPanel
{
	private ImageIcon icon = null;

	IconProvider()
	{
		super();
	}

	static ImageIcon getIcon(IconProvider provider)
	{
		return provider.icon;
	}
}
