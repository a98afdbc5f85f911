package arel;

import arel.ui.TableHeaderDivider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The header cell of a column of the notifications page's list: the header's background, with a
 * divider on its right except in the last column.
 */
public class NotificationListCaption extends JPanel implements TableCellRenderer {

	private Image mBackground = null;

	public NotificationListCaption(boolean isLastColumn) {
		try {
			setBackground(Theme.CAPTION_COLOR);
			setLayout(new BorderLayout());
			setPreferredSize(new Dimension(10, 19));
			if (!isLastColumn) {
				TableHeaderDivider div = new TableHeaderDivider();
				div.setPreferredSize(new Dimension(1, 19));
				add(div, BorderLayout.EAST);
			}
			mBackground = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		return this;
	}

	public Image getBackgroundImage() {
		return mBackground;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (mBackground != null) {
			g.drawImage(mBackground, 0, 0, getWidth(), getHeight(), null);
		}
	}
}
