package arel;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Table that picks a cell renderer by column. Column 1 gets a SliderCellRenderer built from the
 * owning Slider's row data and the row height; every other column gets a LabelRenderer. Each
 * renderer is created once and stored on its column, so later calls reuse it.
 */
class RendererTable5 extends JTable {
	final Slider owner;

	RendererTable5(final Slider slider, TableModel model) {

		super(model);

		this.owner = slider;

	}

	@Override
	public TableCellRenderer getCellRenderer(final int row, final int column) {
		switch (column) {
			case 0:
				try {
					final TableColumn tableColumn = getColumnModel().getColumn(
							column);
					// A renderer already set on the column, whether by this method or elsewhere,
					// is returned unchanged.
					TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
					if (cellRenderer == null) {
						cellRenderer = new LabelRenderer();
						tableColumn.setCellRenderer(cellRenderer);
					}

					return cellRenderer;
				} catch (Exception e) {
					// If the column lookup fails, a new renderer is returned on each call and
					// nothing is stored.
					return new LabelRenderer();
				}

			case 1:
				try {
					final TableColumn tableColumn = getColumnModel().getColumn(
							column);
					TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
					if (cellRenderer == null) {
						// The row height is passed by value when the renderer is first made, so a
						// later row height change does not reach the stored renderer.
						cellRenderer = new SliderCellRenderer(Slider.getRowData(this.owner),
								rowHeight);
						tableColumn.setCellRenderer(cellRenderer);
					}

					return cellRenderer;
				} catch (Exception e) {
					return new SliderCellRenderer(Slider.getRowData(this.owner),
							rowHeight);
				}

			default:
				try {
					final TableColumn tableColumn = getColumnModel().getColumn(
							column);
					TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
					if (cellRenderer == null) {
						cellRenderer = new LabelRenderer();
						tableColumn.setCellRenderer(cellRenderer);
					}
					return cellRenderer;
				} catch (Exception e) {
					return new LabelRenderer();
				}
		}
	}
}
