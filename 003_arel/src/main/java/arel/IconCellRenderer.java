/*
 * Renders a table cell as a centred icon on a striped background, choosing one icon for RowItem
 * values that report selected and another for those that do not. Both icons load once into static
 * fields when the class loads; a load failure is printed and leaves the field null. The same label
 * instance is returned for every cell, so each call repaints it with that cell's colour and icon.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class IconCellRenderer extends JLabel implements TableCellRenderer, Selectable
{
	private static ImageIcon unavailableIcon;
	private static ImageIcon availableIcon;

	static
	{
		unavailableIcon = null;
		availableIcon = null;
		try
		{
			unavailableIcon = ImageResources.loadIcon(ImageResources.unavailableIconName);
			availableIcon = ImageResources.loadIcon(ImageResources.availableIconName);
		}
		catch(final Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public IconCellRenderer()
	{
		try
		{
			setOpaque(true);
			setHorizontalAlignment(SwingConstants.CENTER);
			setVerticalAlignment(SwingConstants.CENTER);
			setFocusable(false);
			setBorder(Theme.cellBorder);
		}
		catch(final Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public Component getTableCellRendererComponent(final JTable table, final Object o, final boolean isSelected, final boolean hasFocus, final int iRow, final int iColumn)
	{
		final boolean altFlow = AccountSession.altFlow;
		try
		{
			if(isSelected)
			{
				setBackground(Theme.SELECTED_ROW_BACKGROUND);
			}
			// a selected row keeps the selection colour unless the flag is set
			if(!isSelected || altFlow)
			{
				// Row striping: row 3 gives 3 % 2 = 1 and takes the odd-row colour, while row 4
				// takes the even-row colour.
				if(iRow % 2 != 0)
				{
					setBackground(Theme.ODD_ROW_BACKGROUND);
					if(altFlow)
					{
						setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				}
				else
				{
					setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			}
			if(o instanceof RowItem)
			{
				if(!((RowItem)o).isSelected())
				{
					// With no unavailable icon loaded, the method returns before setting any icon.
					if(unavailableIcon == null) return this;
					else
					{
						setIcon(unavailableIcon);
						if(!altFlow) return this;
					}
				}
				if(availableIcon == null) ;
				else
				{
					setIcon(availableIcon);
				}
			}
		}
		catch(final Exception exception)
		{
			exception.printStackTrace();
		}
		return this;
	}
}
