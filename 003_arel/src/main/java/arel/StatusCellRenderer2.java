/*
 * Table cell renderer that shows one of three 36 by 32 icons cut from a single status image strip,
 * chosen by a FileEntry's type and locked flag, on a background marking selection and alternating
 * for odd rows. The icons load once in a static block and are shared by every instance.
 */
package arel;

import arel.ui.Theme;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Status cell icon renderer for table view
 * 
 */
public class StatusCellRenderer2 extends JLabel implements TableCellRenderer,
		CellDecorator {

	private static ImageIcon normalIcon = null;

	private static ImageIcon hoverIcon = null;

	private static ImageIcon activeIcon = null;

	static {
		try {
			// Subimages at x = 0, 36 and 72 give the normal, hover and active icons; a failed read
			// leaves them null, so cells show no icon.
			BufferedImage image = ImageIO.read(ImageResources
					.resolve(ImageResources.STATUS_ICONS));
			if (null != image) {
				normalIcon = new ImageIcon(image.getSubimage(0, 0, 36, 32));
				hoverIcon = new ImageIcon(image.getSubimage(36, 0, 36, 32));
				activeIcon = new ImageIcon(image.getSubimage(72, 0, 36, 32));
			}
			image = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create new renderer
	 */
	public StatusCellRenderer2() {
		try {
			setOpaque(true);
			setHorizontalAlignment(JLabel.CENTER);
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Return the cell renderer component
	 * 
	 * @param table
	 * @param value
	 * @param isSelected
	 * @param hasFocus
	 * @param row
	 * @param column
	 */
	public Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

		// With legacyRendering set, the block below overrides the selection styling and every row
		// ends on Theme.plainRow.
		boolean shouldSkip = FeatureFlags.legacyRendering;

		try {
			if (isSelected) {
				this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
				setBorder(BorderFactory.createLineBorder(Theme.SELECTED_ROW_BACKGROUND));
			}

			if (!isSelected || shouldSkip) {
				setBorder(null);
				// Row 3 gives 3 % 2 = 1, so it takes the odd-row background; row 4 gets plainRow.
				if ((row % 2) != 0) {
					this.setBackground(Theme.ODD_ROW_BACKGROUND);
					if (shouldSkip)
						this.setBackground(Theme.plainRow);
				} else
					this.setBackground(Theme.plainRow);
			}

			if (value instanceof FileEntry) {

				FileEntry item = (FileEntry) value;
				// Type 0 returns with the normal icon, type 1 goes on to the locked check, and any
				// other type returns without calling setIcon, keeping the icon from the previous
				// render.
				switch (item.type) {

				case 0:
					setIcon(normalIcon);
					if (!shouldSkip)
						return this;
					break;

				case 1:
					break;
				default:
					return this;
				}
				// A locked type 1 entry shows the active icon and an unlocked one the hover icon;
				// in legacy mode types 0 and 1 both end on the hover icon.
				if (item.locked) {
					setIcon(activeIcon);
					if (!shouldSkip)
						return this;
				}
				setIcon(hoverIcon);
			}
			return this;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
}
