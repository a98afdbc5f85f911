/*
 * Renders a table cell as a centred icon chosen by a numeric message type. A static block reads
 * one sprite image once and cuts three 24x28 tiles from it into a shared table keyed "1" to "3".
 * Each render call first colours the cell background, then parses the cell value as a short and
 * sets the tile for that type. When MVCContactColumn.renderMode is 0, selected rows get the
 * selection colour and other rows alternate by row parity.
 */
package arel;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MVCTypeColumn extends JLabel implements TableCellRenderer, Marker2 {
	/**
	 * Shared by every instance; stays empty if the sprite cannot be read, so in mode 0 no icon is
	 * ever set.
	 */
	private static Hashtable listImages = null;
	static {
		try {
			listImages = new Hashtable();
			BufferedImage icon = ImageIO.read(ImageResources.getResource(ImageResources.MESSAGE_TYPE_ICONS));
			if (icon != null) {
				// Tiles start at x=24 and step by 24 pixels, giving offsets 24, 48 and 72 for keys
				// "1", "2" and "3"; the area from x=0 to 23 is not used.
				ImageIcon icon1 = new ImageIcon(icon.getSubimage(24, 0, 24,
						28));
				listImages.put("1", icon1);
				icon1 = new ImageIcon(icon.getSubimage(48, 0, 24, 28));
				listImages.put("2", icon1);
				icon1 = new ImageIcon(icon.getSubimage(72, 0, 24, 28));
				listImages.put("3", icon1);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public MVCTypeColumn() {
		try {
			setOpaque(true);
			setHorizontalAlignment(0);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		short type = 0;

		boolean showAlternateColors = MVCContactColumn.renderMode == 0;
		try {
			int num = isSelected ? 1 : 0;
			label0: {
				if (showAlternateColors) {
					if (num != 0) {
						setBackground(Theme.SELECTED_ROW_BACKGROUND);
						setBorder(BorderFactory
								.createLineBorder(Theme.SELECTED_ROW_BACKGROUND));
						break label0;
					}
					setBorder(null);
					// Row parity picks the background, e.g. row 3 gives 1 and the odd-row colour,
					// row 4 gives 0 and the even-row colour.
					num = row % 2;
				}
				if (num != 0) {
					setBackground(Theme.ODD_ROW_BACKGROUND);
					if (!showAlternateColors) {
						setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				} else {
					setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			}
			// outside the normal mode the cell value is not consulted
			Object typeValue = listImages;
			if (!showAlternateColors || listImages != null) {
				if (!showAlternateColors || !listImages.isEmpty()) {
					if (showAlternateColors) {
						typeValue = value;
					}
					if (!showAlternateColors || typeValue != null) {
						try {
							// A value that is not a short, such as "abc", throws here, so the cell
							// keeps its background and the icon from the last cell this component
							// painted.
							type = Short.parseShort(typeValue.toString());
						} catch (Exception exception1) {
							exception1.printStackTrace();
							return this;
						}
						// In mode 0, types 1, 4 and 7 use the first tile, 2 and 5 the second, and
						// 3 and 6 the third; any other number leaves the current icon as it is.
						switch (type) {
						default:
							break;

						case 1: // '\001'
						case 4: // '\004'
						case 7: // '\007'
							setIcon((ImageIcon) listImages.get("1"));
							if (showAlternateColors) {
								break;
							}

						case 2: // '\002'
						case 5: // '\005'
							setIcon((ImageIcon) listImages.get("2"));
							if (showAlternateColors) {
								break;
							}

						case 3: // '\003'
						case 6: // '\006'
							setIcon((ImageIcon) listImages.get("3"));
							break;
						}
					}
				}
			}
			return this;
		} catch (Exception exception) {
			exception.printStackTrace();
			return this;
		}
	}

}
