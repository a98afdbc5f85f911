/*
 * Renders one table cell as a contact row: a name label, an optional 12 by 12 status sprite, and a
 * framed thumbnail that paintComponent draws itself. getTableCellRendererComponent reads the
 * Contact inside a ValueHolder2, sets the background, the label colour and the indicator image,
 * and stores the thumbnail and enabled fields, then returns this same panel. Swing paints the
 * returned panel next, so paintComponent works from whatever the latest configure call left in
 * those fields.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class CellRendererPanel extends JPanel implements TableCellRenderer, Tagged3
{
	private JLabel label=null;

	private ImageLabel3 indicator=null;

	/**
	 * Set only when the indicator is shown. It is true for status 0 while
	 * CheckBoxCellRenderer.count is zero, and only then does paintComponent draw the status
	 * overlay.
	 */
	private boolean enabled=true;

	private Image thumbnail=null;

	private Image overlay=null;

	private Color borderColor=new Color(163,163,163);

	private boolean selected=false;

	private boolean showIndicator=false;

	public CellRendererPanel()
	{
		this(false);
	}

	public CellRendererPanel(boolean showIndicator)
	{
		// Null layout, so the label and indicator are placed by the setBounds calls below.
		super(null);

		try
		{
			setOpaque(true);

			setBorder(Theme.cellBorder);

			this.showIndicator=showIndicator;

			label=new JLabel();
			add(label);
			// Starts at x 44, right of the thumbnail frame (x 3 to 39) and the indicator (x 30 to
			// 42).
			label.setBounds(18+26,2+2,124,26);
			label.setFont(Theme.cellFont);
			label.setVerticalAlignment(SwingConstants.CENTER);

			if(showIndicator)
			{
				indicator=new ImageLabel3();
				final Dimension size=new Dimension(12,12);
				indicator.setDrawSize(size);

				indicator.setPreferredSize(size);

				add(indicator);

				indicator.setBounds(12+18,2,12,12);
			}

			overlay=ImageResources.getImage(ImageResources.statusOverlayId);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table,Object value,boolean cellSelected,boolean hasFocus,int row,int column)
	{
		final int j=CheckBoxCellRenderer.count;
		try
		{
			// Any other value changes nothing, so the panel keeps what the previous cell set.
			if(value instanceof ValueHolder2)
			{
				final ValueHolder2 v=(ValueHolder2)value;

				// A disabled holder ignores selection and focus and always gets the row stripe;
				// when CheckBoxCellRenderer.count is nonzero, odd rows also take the even colour.
				if(!v.enabled)
				{
					if((row%2)!=0)
					{
						setBackground(Theme.ODD_ROW_BACKGROUND);
						if(j!=0)
						{
							setBackground(Theme.EVEN_ROW_BACKGROUND);
						}
					}
					else
					{
						setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				}
				else if(((selected)||(cellSelected)||(hasFocus)))
				{
					setBackground(Theme.SELECTED_ROW_BACKGROUND);
				}
				else
				{
					if((row%2)!=0)
					{
						setBackground(Theme.ODD_ROW_BACKGROUND);
						if(j!=0)
						{
							setBackground(Theme.EVEN_ROW_BACKGROUND);
						}
					}
					else
					{
						setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				}

				final Contact contact=v.payload;

				label.setText(contact.getName());

				if(showIndicator)
				{
					// Status 0 greys the name unless CheckBoxCellRenderer.count is nonzero; any
					// other status, or a nonzero count, gives black text and enabled false.
					if(contact.getStatus()==0)
					{
						label.setForeground(Theme.inactiveForeground);
						enabled=true;
						if(j!=0)
						{
							label.setForeground(Color.BLACK);
							enabled=false;
						}
					}
					else
					{
						label.setForeground(Color.BLACK);
						enabled=false;
					}

					indicator.setImage(IconCache.getInstance().getSpriteIcon(contact.getStatus(),(short)0));
				}
				else
				{
					if(v.enabled)
					{
						label.setForeground(Color.BLACK);
						if(j!=0)
						{
							label.setForeground(Theme.inactiveForeground);
						}
					}
					else
					{
						label.setForeground(Theme.inactiveForeground);
					}
				}

				thumbnail=contact.getThumbnail();
				// Contacts without a thumbnail fall back to the default image.
				if(thumbnail==null)
				{
					thumbnail=ImageResources.getImage(ImageResources.defaultThumbnailId);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return this;
	}

	public void paintComponent(Graphics g)
	{
		final int j=CheckBoxCellRenderer.count;
		super.paintComponent(g);

		try
		{
			final Color color=g.getColor();

			if(showIndicator)
			{
				if(!enabled)
				{
					g.setColor(Theme.FRAME_COLOR);
				}
				else
				{
					g.setColor(borderColor);
					if(j!=0)
					{
						g.setColor(Theme.FRAME_COLOR);
					}
				}
			}
			else
			{
				g.setColor(Theme.FRAME_COLOR);
			}

			if(thumbnail!=null)
			{
				// Scaled into a 36 by 30 box at (3,5); the frame drawn next covers its edge.
				g.drawImage(thumbnail,3,3+2,36,30,null);
			}

			g.setColor(Theme.FRAME_COLOR);
			g.drawRect(3,3+2,36,30);

			if((showIndicator)&&(enabled))
			{
				if(overlay!=null)
				{
					// Drawn slightly smaller than the frame, and only in the enabled state.
					g.drawImage(overlay,3,3+2,31+4,25+4,null);
				}
			}

			// Restores the colour saved on entry, so later painting with g is unaffected.
			g.setColor(color);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void finalize() throws Throwable
	{
		try
		{
			clearResources();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void clearResources()
	{
		try
		{
			removeAll();
			label=null;
			indicator=null;
			thumbnail=null;
			overlay=null;
			borderColor=null;
		}
		catch(Exception e)
		{
			//ignore
		}
	}
}
