/*
 * A table that gives column 0 an icon renderer and every other column a label renderer, creating
 * each one lazily and caching it on its TableColumn so later calls reuse it.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class ColumnRendererTable2 extends JTable {
	final DialogHost owner;
		
	ColumnRendererTable2(DialogHost owner, TableModel model) {
		super(model);
		this.owner = owner;
	}
	
	
	public TableCellRenderer getCellRenderer(int row, int column) {
		switch (column) {
			default: {
				try {
					TableColumn tableColumn = getColumnModel().getColumn(column);
					TableCellRenderer renderer = tableColumn.getCellRenderer();
					// Once a column holds any renderer, set here or elsewhere, that renderer is
					// returned as is; only an empty slot gets a new one.
					if (renderer == null) {
						renderer = new CellRendererLabel();
						tableColumn.setCellRenderer(renderer);
					}
					return renderer;
				} catch (Exception e1) {
					// If the column lookup throws, a fresh renderer is returned without being
					// cached, so each such call builds a new one.
					return new CellRendererLabel();
				}
			}
			case 0: {
				try {
					TableColumn tableColumn = getColumnModel().getColumn(column);
					TableCellRenderer renderer = tableColumn.getCellRenderer();
					if (renderer == null) {
						renderer = new IconCellRenderer3();
						tableColumn.setCellRenderer(renderer);
					}
					return renderer;
				} catch (Exception e1) {
					return new IconCellRenderer3();
				}			
			}
		}
	}
	
}
