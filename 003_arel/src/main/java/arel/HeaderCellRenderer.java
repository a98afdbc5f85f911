package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

/**
 * A column caption of ListingPanel's table: the column's name on the caption background (the selected one
 * for the sorted column), lighter under the mouse, darker while pressed, with a divider at its
 * right (none on the last column) that is lit beside the sorted column.
 */
class HeaderCellRenderer extends JPanel implements TableCellRenderer {

	private static final long serialVersionUID = 1L;


	private final boolean lastColumn;
	private final JLabel title = new JLabel();
	private final Image normalImage = ImageResources.loadImage(ImageResources.BACKGROUND_IMAGE);
	private final Image sortedImage = ImageResources.loadImage(ImageResources.SELECTED_BACKGROUND_IMAGE);
	private boolean hovered = false;
	private boolean pressed = false;
	private boolean sorted = false;
	private boolean besideSorted = false;

	HeaderCellRenderer(boolean lastColumn) {
		super(new BorderLayout());

		this.lastColumn = lastColumn;
		setOpaque(false);
		title.setFont(Theme.labelFont);
		title.setForeground(Color.BLACK);
		title.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 4, 0, 4));
		add(title, BorderLayout.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		title.setText(value == null ? "" : value.toString());
		return this;
	}

	public void setHighlighted(boolean value) {
		hovered = value;
	}

	public void setPressed(boolean value) {
		pressed = value;
	}

	public void setSorted(boolean value) {
		sorted = value;
		if (value) {
			besideSorted = false;
		}
	}

	public void setLeftHighlight(boolean value) {
		besideSorted = value;
	}

	public boolean isActive() {
		return sorted;
	}

	public Image activeIcon() {
		return sortedImage;
	}

	public Image inactiveIcon() {
		return normalImage;
	}

	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		Image background = sorted ? sortedImage : normalImage;
		if (background != null) {
			g.drawImage(background, 0, 0, w, h, null);
		}
		if (pressed) {
			g.setColor(new Color(0, 0, 0, 40));
			g.fillRect(0, 0, w, h);
		} else if (hovered) {
			g.setColor(new Color(255, 255, 255, 60));
			g.fillRect(0, 0, w, h);
		}
		if (!lastColumn) {
			g.setColor(sorted || besideSorted ? Color.WHITE : Color.GRAY);
			g.drawLine(w - 1, 2, w - 1, h - 3);
		}
		super.paintComponent(g);
	}
}
