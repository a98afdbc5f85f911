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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The caption of a column of the video message history: an arrow on the column the rows are
 * sorted by, and the divider to the next column (none after the last).
 */
public class MVMResultCaption extends JPanel implements TableCellRenderer
{
	private final TableHeaderDivider div = new TableHeaderDivider();
	private final MessengerLabel lblTitle = new MessengerLabel();
	private final JButton btnUpSort;
	private final JButton btnDownSort;
	private boolean isSelected = false;
	private final Image mBackground;
	private final Image mSelectedBackground;

	public MVMResultCaption(boolean isLastColumn)
	{
		setLayout(new BorderLayout());
		setBackground(Theme.CAPTION_COLOR);
		JLabel caption = new JLabel();
		caption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
		add(caption, BorderLayout.CENTER);
		lblTitle.setForeground(Color.black);
		lblTitle.setFont(Theme.DEFAULT_FONT);
		caption.add(lblTitle);
		btnUpSort = arrow(ImageResources.UP_ARROW_ICON);
		btnDownSort = arrow(ImageResources.DOWN_ARROW_ICON);
		caption.add(btnUpSort);
		caption.add(btnDownSort);
		div.setPreferredSize(new Dimension(1, 19));
		if (!isLastColumn)
			add(div, BorderLayout.EAST);
		mBackground = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
		mSelectedBackground = ImageResources.loadImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
	}

	private static JButton arrow(String icon)
	{
		JButton button = new JButton(ImageResources.loadIcon(icon));
		button.setOpaque(false);
		button.setBorderPainted(false);
		button.setBorder(null);
		button.setPreferredSize(new Dimension(8, 7));
		button.setVisible(false);
		return button;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column)
	{
		MVMResultModel model = (MVMResultModel) table.getModel();
		boolean sorted = column == model.getCompareColumn();
		btnUpSort.setVisible(sorted && model.isAscendSort());
		btnDownSort.setVisible(sorted && !model.isAscendSort());
		return this;
	}

	public void setBorderSelected(boolean b)
	{
		div.setSelected(b);
	}

	public void setPressed(boolean b)
	{
		btnDownSort.getModel().setPressed(b);
		btnUpSort.getModel().setPressed(b);
	}

	public void setSelected(boolean b)
	{
		isSelected = b;
		div.setSelected(b);
	}

	public void setRollover(boolean b)
	{
		btnDownSort.getModel().setRollover(b);
		btnUpSort.getModel().setRollover(b);
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public Image getBackgroundImage()
	{
		return mBackground;
	}

	public Image getSelectedBackgroundImage()
	{
		return mSelectedBackground;
	}

	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Image image = isSelected ? mSelectedBackground : mBackground;
		if (image != null)
			g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
	}
}
