/*
 * Renders one column header of a results table as a panel: a left-aligned caption holding a title
 * and the up/down sort arrow buttons, with a divider on the right unless it is the last column.
 * getTableCellRendererComponent fills the title by column index from the static textKeys table. It
 * shows at most one arrow, driven by the model's compare column and ascend flag. The static flag
 * MRFDateColumn.altLayout switches every method to a separate path. The selection, press and
 * rollover setters push their state into the divider and both arrow button models, and
 * paintComponent stretches the normal or selected background image over the panel.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.TableHeaderDivider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class MRFResultCaption extends JPanel implements TableCellRenderer, Marker
{
	/**
	 * Thin vertical separator. It is created in every mode but only added to the panel when
	 * altLayout is off and the column is not the last one.
	 */
	private TableHeaderDivider div = null;
	private MessengerLabel lblTitle = null;
	private JButton btnUpSort = null, btnDownSort = null;
	private Color resultCaptionColor = Theme.CAPTION_COLOR;
	private JLabel lblCaption = null;
	private boolean isOver = false;
	private boolean isPressed = false;
	private boolean isSelected = false;
	/**
	 * Stays null when altLayout was on at construction, so paintComponent then draws no image over
	 * the plain background colour.
	 */
	private Image mBackground = null;
	private Image mSelectedBackground = null;
	private boolean mIsLastColumn = false;

	/**
	 * Everything runs inside one try. If a step throws, the trace is printed and every field
	 * assigned after that step keeps its null default.
	 */
	public MRFResultCaption(boolean isLastColumn)
	{
		try
		{
			setBackground(resultCaptionColor);
			
			setBorder(null);
			
			setLayout(new BorderLayout());
			
			mIsLastColumn = isLastColumn;

			lblCaption = new JLabel();
			lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
			
			lblCaption.setVerticalAlignment(SwingConstants.CENTER);
			// The BorderLayout region names come from textKeys[9] here and textKeys[10] for the
			// divider, so those entries must hold valid region constraints.
			add(lblCaption, textKeys[9]);
			lblTitle = new MessengerLabel();
			lblCaption.add(lblTitle);
			lblTitle.setForeground(Color.black);
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setHorizontalAlignment(SwingConstants.CENTER);

			ImageIcon iconUp = ImageResources.loadIcon(ImageResources.UP_ARROW_ICON);
			ImageIcon iconDown = ImageResources.loadIcon(ImageResources.DOWN_ARROW_ICON);

			// One Dimension object is shared as the preferred size of both arrow buttons.
			Dimension d = new Dimension(8, 7);

			btnUpSort = new JButton(iconUp);
			btnUpSort.setRolloverEnabled(true);
			btnUpSort.setOpaque(false);
			btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
			btnUpSort.setBorderPainted(false);
			btnUpSort.setBorder(null);
			lblCaption.add(btnUpSort);
			btnUpSort.setPreferredSize(d);
			btnUpSort.setVisible(false);

			btnDownSort = new JButton(iconDown);
			btnDownSort.setOpaque(false);
			btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
			btnDownSort.setBorderPainted(false);
			btnDownSort.setBorder(null);
			lblCaption.add(btnDownSort);
			btnDownSort.setPreferredSize(d);
			btnDownSort.setVisible(true);
			
			div = new TableHeaderDivider();
			div.setPreferredSize(new Dimension(1, 19));
			// altLayout is read only once, here. Toggling it later neither adds nor removes the
			// divider on existing captions.
			if (!MRFDateColumn.altLayout)
			{			
				if (!isLastColumn) add(div, textKeys[10]);
				
				mBackground = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
			}
			
			mSelectedBackground = ImageResources.loadImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * Unlike the other setters, a failure here is swallowed without printing.
	 */
	public void setBorderSelected(boolean b)
	{
		try { div.setSelected(b); }
		catch (Exception ex) { }
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		boolean altLayout = MRFDateColumn.altLayout;
		try
		{
			((MRFResultModel) table.getModel()).getMRFView();
			int c = column;
			short sortColumn = ((MRFResultModel) table.getModel()).getCompareColumn();
			if (!altLayout)
			{
				// The renderer instance is reused for every header cell. Column indexes outside
				// 0–4 keep whatever title and border the previous call left.
				switch (c)
				{
					case 0:
					{
						lblCaption.setBorder(Theme.CAPTION_BORDER);
						lblTitle.setText("");
						break;
					}
					case 1:
					{
						lblCaption.setBorder(Theme.SORT_BORDER);
						lblTitle.setText(textKeys[1]);					
						lblTitle.setTextKey(textKeys[3], textKeys[7]);
						break;
					}
					case 2:
					{
						lblCaption.setBorder(Theme.SORT_BORDER);
						lblTitle.setText(textKeys[2]);					
						lblTitle.setTextKey(textKeys[8], textKeys[7]);
						break;
					}
					case 3:
					{
						lblCaption.setBorder(Theme.SORT_BORDER);
						lblTitle.setText(textKeys[0]);
						lblTitle.setTextKey(textKeys[5], textKeys[7]);
						break;
					}
					case 4:
					{
						lblCaption.setBorder(Theme.SORT_BORDER);
						lblTitle.setText(textKeys[6]);
						lblTitle.setTextKey(textKeys[4], textKeys[7]);
						break;
					}
				}
			}
			
			// Example: column 2, sort column 2, ascending gives the up arrow only and returns.
			// Column 3 with sort column 2 skips to the end and hides both arrows. With altLayout,
			// sort is c != 0, nothing returns, and the flow ends at the two lines below, so both
			// arrows end hidden.
			if ((c == sortColumn) || (altLayout))
			{
				boolean sort = altLayout ? c != 0 : ((MRFResultModel) table.getModel()).isAscendSort();
				if (sort)
				{
					btnDownSort.setVisible(false);
					btnUpSort.setVisible(true);
					if (!altLayout) return this;
				}
				btnDownSort.setVisible(true);
				btnUpSort.setVisible(false);
				if (!altLayout) return this;
			}
			btnDownSort.setVisible(false);
			btnUpSort.setVisible(false);
		}
		catch (Exception ex) { ex.printStackTrace(); }
			
		return this;
	}
	
	/**
	 * Mirrors the pressed state onto both arrow button models so the arrows render pressed
	 * together with the header.
	 */
	public void setPressed(boolean b)
	{
		try
		{
			isPressed = b;
			btnDownSort.getModel().setPressed(b);
			btnUpSort.getModel().setPressed(b);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	/**
	 * This flag also decides which background image paintComponent draws.
	 */
	public void setSelected(boolean b)
	{
		try
		{
			isSelected = b;
			div.setSelected(b);
			
			btnDownSort.getModel().setSelected(b);
			btnUpSort.getModel().setSelected(b);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	public void setRollover(boolean b)
	{
		try
		{
			isOver = b;
			btnDownSort.getModel().setRollover(b);
			btnUpSort.getModel().setRollover(b);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	public boolean isSelected() { return isSelected; }
	
	public Image getSelectedBackgroundImage() { return mSelectedBackground; }
	public Image getBackgroundImage() { return mBackground; }
	
	/**
	 * super.paintComponent paints the background colour first. The chosen image is then scaled to
	 * the panel's full width and height.
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		boolean altLayout = MRFDateColumn.altLayout;
		try
		{
			super.paintComponent(g);
			
			int width = getWidth();
			int height = getHeight();
			
			if (!altLayout)
			{
				if (isSelected)
				{
					// With no selected image loaded, the selected caption keeps only the plain
					// background colour.
					if (mSelectedBackground == null) return;
					g.drawImage(mSelectedBackground, 0, 0, width, height, null);
				}
				else if (mBackground != null) g.drawImage(mBackground, 0, 0, width, height, null);
			}
			else if (mBackground != null) g.drawImage(mBackground, 0, 0, width, height, null);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	/**
	 * Indexes 0–8 hold caption texts and their key pairs; indexes 9 and 10 hold the layout
	 * constraints used in the constructor.
	 */
	private static final String[] textKeys;

	// Caption texts and their lookup keys are stored masked and unmasked once at class load
	static
	{
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
		textKeys = new String[encoded.length];
		for (int k = 0; k < encoded.length; k++)
		{
			char[] chars = encoded[k].toCharArray();
			for (int i = 0; i < chars.length; i++)
			{
				int mask;
				// Each character is XORed with a mask picked by its position modulo 5, cycling
				// through 47, 65, 25, 95 and 22. For example, character index 7 uses 7 % 5 = 2, so
				// mask 25. Because XOR undoes itself, each stored entry is the masked form of its
				// text.
				switch (i % 5)
				{
					case 0: mask = 47; break;
					case 1: mask = 65; break;
					case 2: mask = 25; break;
					case 3: mask = 95; break;
					default: mask = 22; break;
				}
				chars[i] ^= mask;
			}
			// Interning makes equal texts share one String instance.
			textKeys[k] = new String(chars).intern();
		}
	}
}
