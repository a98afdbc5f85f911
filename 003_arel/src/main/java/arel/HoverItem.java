package arel;

import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Item panel with a background, an icon, a title and an entry field; its card paints it, its
 * action and key listeners submit it.
 */
class HoverItem extends JPanel
{
	private Image backgroundImage = null;
	private Image icon = null;
	private String title = null;
	private final JTextField field = new JTextField();

	HoverItem()
	{
		super();
	}

	static Image getBackgroundImage(HoverItem item)
	{
		return item.backgroundImage;
	}

	static Image getIcon(HoverItem item)
	{
		return item.icon;
	}

	static String getTitle(HoverItem item)
	{
		return item.title;
	}

	static JTextField getField(HoverItem item)
	{
		return item.field;
	}

	static void handleAction(HoverItem item)
	{
		submit(item);
	}

	static void submit(HoverItem item)
	{
		item.repaint();
	}
}
