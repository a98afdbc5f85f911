/*
 * Table cell renderer that shows an ItemEntry's icon on the first label and, when the entry has a
 * path, its large icon on the second, with row striping and a selected style. The same panel is
 * reused for every cell, so each call sets the border, background and icons again from the current
 * row and value.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

// -------------------- 渲染兩個圖標的單元格 (Renders two icons in a table cell) --------------------
public class IconCellRenderer3 extends JPanel implements TableCellRenderer, CellStyled {
	
	// -------------------- 成員 (Members) --------------------
	private boolean highlighted = false;  // 是否高亮
	private JLabel iconLabel = null;  // 圖標標籤
	private JLabel textLabel = null;  // 右側圖標標籤
	
	
	// -------------------- 構造函數 (Constructor) --------------------
	public IconCellRenderer3() {
		super();
		try {
			this.setLayout(new BorderLayout());
			this.setOpaque(true);

			iconLabel = new JLabel();
			iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
			iconLabel.setOpaque(false);
			iconLabel.setPreferredSize(new Dimension(30, 20));
			iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			this.add(iconLabel, lookupKeys[1]);

			textLabel = new JLabel();
			textLabel.setHorizontalAlignment(SwingConstants.CENTER);
			textLabel.setOpaque(false);
			textLabel.setPreferredSize(new Dimension(20, 20));
			this.add(textLabel, lookupKeys[0]);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// -------------------- 渲染控制 (Renderer Control) --------------------
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// In fallback mode the normal style is applied even to selected rows, overriding the
		// selected look, and odd rows get the even-row colour, so no striping shows.
		boolean fallback = ItemEntry.fallbackMode;
		try {
			if (highlighted || isSelected) {
				this.setBackground(SELECTED_BACKGROUND);
				this.setBorder(SELECTED_BORDER);
			}
			// 未選取時，或 fallback 模式下，套用一般樣式
			if (!(highlighted || isSelected) || fallback) {
				this.setBorder(NORMAL_BORDER);
				if (row % 2 != 0) {
					this.setBackground(Theme.ODD_ROW_BACKGROUND);
					if (fallback) {
						this.setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				} else {
					this.setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			}
			if (value instanceof ItemEntry) {
				this.iconLabel.setIcon(((ItemEntry)value).getIcon());
				// Without a path, or in fallback mode, the large icon is cleared again, so only
				// path entries outside fallback keep it.
				if (((ItemEntry) value).hasPath) {
					this.textLabel.setIcon(((ItemEntry)value).getLargeIcon());
					if (!fallback) {
						return this;
					}
				}
				this.textLabel.setIcon(null);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	
	static {
		String[] keys = new String[2];
		keys[0] = "".intern();
		keys[1] = "".intern();
		lookupKeys = keys;
	}
	
	private static final String[] lookupKeys;
	
	
}
