package arel;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The slider cell of RendererTable5: a slider showing the cell's number, one row high.
 */
class SliderCellRenderer extends JSlider implements TableCellRenderer {

	final Vector rowData;

	SliderCellRenderer(Vector rowData, int rowHeight) {
		super();
		this.rowData = rowData;
		setOpaque(false);
		setSize(getWidth(), rowHeight);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		if (value instanceof Number) {
			setValue(((Number) value).intValue());
		}
		return this;
	}
}
