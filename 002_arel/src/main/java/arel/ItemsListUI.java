package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import arel.ui.Theme;

class ItemsListUI extends BasicPanelUI
{
	/** Image to be drawn into the background */
	private Image image = null;
	/** Color of the border */
	private Color borderColor = Theme.borderColor;
	/** Color of the inner border */
	private Color fillColor = Color.WHITE;

	public static ComponentUI createUI(JComponent panel)
	{
		return new ItemsListUI(panel);
	}

	/**
	 * Creates Background UI component and loads the
	 * required image.
	 */
	public ItemsListUI(JComponent panel)
	{
		try
		{
			image = ImageResources.getImage(ImageResources.ITEMS_LIST_BACKGROUND);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Creates a new panel user interface
	 */
	public ItemsListUI()
	{
	}

	/**
	 * Paints a surface of the panel
	 */
	@Override
	public void paint(Graphics g, JComponent panel)
	{
		try
		{
			int width = panel.getWidth();
			int height = panel.getHeight();
			g.setColor(borderColor);
			g.drawRoundRect(0, 0, width - 1, height - 1, 8, 8);
			g.setColor(fillColor);

			if (DataCard.disabled == false) {
				g.drawRoundRect(1, 1, width - 3, height - 3, 8, 8);
				if (image == null) return;
			}
			g.drawImage(image, 1, 1, width - 4, height - 4, null);

		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Finalizes this object
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			releaseResources();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Releases all the resources used by this object
	 */
	protected void releaseResources()
	{
		try
		{
			image = null;
			borderColor = null;
			fillColor = null;
		}
		catch (Exception exception)
		{
                // Nothing to do here

		}
	}
}
