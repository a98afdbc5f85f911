package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class MPBResultPanelTable extends JTable {
	final MPBResultPanel resultPanel;

	MPBResultPanelTable(MPBResultPanel resultPanel, TableModel dataModel) {
		super(dataModel);
		this.resultPanel = resultPanel;
	}
	
	@Override
	public TableCellRenderer getCellRenderer(int row, int col) {
		boolean altLayout = MPBPhoneEntry.bypassChecks;
		TableCellRenderer tableCellRenderer;
		switch (col) {
		case 0:
			try {
				TableColumn column = this.getColumnModel().getColumn(col);
				TableCellRenderer renderer = column.getCellRenderer();
				if (!altLayout) {
					if (renderer == null) {
						renderer = new MPBEntryRenderer();
						column.setCellRenderer(renderer);
					}
				}
				tableCellRenderer = renderer;
			} catch (Exception e) {
				tableCellRenderer = new MPBEntryRenderer();
			}
			return tableCellRenderer;
		case 1:
			try {
				TableColumn column = this.getColumnModel().getColumn(col);
				TableCellRenderer renderer = column.getCellRenderer();
				if (!altLayout) {
					if (renderer == null) {
						renderer = new MPBEntryRenderer();
						column.setCellRenderer(renderer);
					}
				}
				tableCellRenderer = renderer;
			} catch (Exception e) {
				tableCellRenderer = new MPBEntryRenderer();
			}
			return tableCellRenderer;
		case 2:
			try {
				TableColumn column = this.getColumnModel().getColumn(col);
				TableCellRenderer renderer = column.getCellRenderer();
				if (!altLayout) {
					if (renderer == null) {
						renderer = new MPBEntryRenderer();
						column.setCellRenderer(renderer);
					}
				}
				tableCellRenderer = renderer;
			} catch (Exception e) {
				tableCellRenderer = new MPBEntryRenderer();
			}
			return tableCellRenderer;
		default:
			try {
				TableColumn column = this.getColumnModel().getColumn(col);
				TableCellRenderer renderer = column.getCellRenderer();
				if (!altLayout) {
					if (renderer == null) {
						renderer = new MPBEntryRenderer();
						column.setCellRenderer(renderer);
					}
				}
				tableCellRenderer = renderer;
				
			} catch (Exception e) {
				tableCellRenderer = new MPBEntryRenderer();
			}
			return tableCellRenderer;
		}
	}
	
	@Override
	public JToolTip createToolTip() {
		(ToolTipManager.sharedInstance())
				.setLightWeightPopupEnabled(true);
		return super.createToolTip();
	}
}
