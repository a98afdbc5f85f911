package arel;

import arel.registry.Registry;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;

/**
 * The list of the call history window: one row a call, its kind, who, when and how long; the
 * header sorts, a double click calls the row's user again, the selection drives the window's
 * buttons. It makes its MVCResultPanel$N parts by name and declares no anonymous classes.
 */
public class MVCResultPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	// branch flags of the code: false, the normal path
	public static boolean branchFlag;
	public static boolean compactMode;
	public static boolean disabled;
	public static boolean flowFlag;
	public static boolean renderFlag;

	private final ManageCallsHistory owner;
	private final MVCResultModel model = new MVCResultModel();
	private final JTable table;
	private final JScrollPane scroll;
	private MVCListSelectionListener listener = null;
	private int hoverRow = -1;

	public MVCResultPanel(ManageCallsHistory owner, MVCContent content) {
		super(new BorderLayout());
		this.owner = owner;
		setBackground(Theme.LIST_BACKGROUND);
		table = new MVCResultPanelTable(this, model);
		table.setRowHeight(22);
		table.setShowGrid(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setFillsViewportHeight(true);
		table.setOpaque(false);
		table.addMouseListener(new MVCResultMouseAdapter(this));
		table.addMouseMotionListener(new MVCResultPanelMouseMotionAdapter(this));
		table.getSelectionModel().addListSelectionListener(this::onSelectionChanged);
		JTableHeader header = table.getTableHeader();
		for (int i = 0; i < MVCResultModel.COLUMNS; i++) {
			table.getColumnModel().getColumn(i).setHeaderRenderer(new MVCResultCaption(i == MVCResultModel.COLUMNS - 1));
		}
		header.addMouseListener(new MVCResultMouseAdapter2(this));
		header.addMouseMotionListener(new ResultPanelMouseMotionListener(this));
		scroll = new MVCResultPanelScrollPane(this, table);
		scroll.setOpaque(false);
		scroll.getViewport().setOpaque(false);
		scroll.getViewport().addMouseListener(new MVCResultMouseHandler(this));
		add(scroll, BorderLayout.CENTER);
	}

	public JTable getResultTable() {
		return table;
	}

	public JTable getResultListTable() {
		return table;
	}

	public MVCResultModel getModel() {
		return model;
	}

	public void setMVCListSelectionListener(MVCListSelectionListener l) {
		listener = l;
	}

	// ------------------------------------------------------------------ the calls

	public void showContentCalls(ArrayList infos) {
		model.setInfos(infos);
		onSelectionChanged(null);
	}

	public void clearContentCalls() {
		model.clear();
		onSelectionChanged(null);
	}

	/** Nothing loads pictures for the rows any more. */
	public void clearAllLoaders() {
		hoverRow = -1;
	}

	public void setTypeContentCalls(short type) {
		model.setVCView(type);
		onSelectionChanged(null);
	}

	public int getTypeContentCalls() {
		return model.getVCView();
	}

	public int getNumAllCalls() {
		return model.count((short) 0);
	}

	public int getNumIncomingCalls() {
		return model.count((short) 1);
	}

	public int getNumOutgoingCalls() {
		return model.count((short) 2);
	}

	public int getNumMissedCalls() {
		return model.count((short) 3);
	}

	/** The missed calls shown are seen: they are new no longer. */
	public void updateMissedCalls() {
		try {
			boolean changed = false;
			for (int i = 0; i < model.getRowCount(); i++) {
				MVCInfo info = model.getVideoCallInfoAt(i);
				if (info != null && info.isUpdatedCall() && MVCResultModel.isOfKind(info, (short) 3)) {
					info.setUpdatedCall(false);
					changed = true;
				}
			}
			if (changed && Registry.getRegistry() != null) {
				Registry.getRegistry().updateVideoCallsHistory();
			}
			table.repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void userDataChanged(String userId) {
		table.repaint();
	}

	public void doSelectAll(boolean selected) {
		if (selected) {
			table.selectAll();
		} else {
			table.clearSelection();
		}
	}

	public int getSelectedItemsCount() {
		return table.getSelectedRowCount();
	}

	public MVCInfo getSelectedVCInfo() {
		return model.getVideoCallInfoAt(table.getSelectedRow());
	}

	public void selectFirstInList() {
		if (model.getRowCount() > 0) {
			table.setRowSelectionInterval(0, 0);
		}
	}

	/** The selected calls leave the history, off the event thread. */
	public void removeSelectedVCHistoryItems() {
		int[] rows = table.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		new VideoHistoryRemover(this, "", rows).start();
	}

	public void applyLanguage() {
		table.getTableHeader().repaint();
		table.repaint();
	}

	private void onSelectionChanged(ListSelectionEvent e) {
		if (e != null && e.getValueIsAdjusting()) {
			return;
		}
		MVCListSelectionListener l = listener;
		if (l == null) {
			return;
		}
		int selected = table.getSelectedRowCount();
		l.setStartVideoCallEnable(selected == 1);
		l.setRemoveEnable(selected > 0);
		l.setAllSelected(selected > 0 && selected == model.getRowCount());
	}

	/** Calls the user of the row again (a phone call for a phone row). */
	private void callAgain(int row) {
		MVCInfo info = model.getVideoCallInfoAt(row);
		if (info == null || !(listener instanceof VideoCallControl)) {
			return;
		}
		ArrayList ids = info.getUserIdList();
		if (ids == null || ids.size() != 1) {
			return;
		}
		String to = ids.get(0).toString();
		if (info.mIsPhoneVCInfo) {
			((VideoCallControl) listener).startPhoneVideoCall(to, info.mUserName);
		} else {
			((VideoCallControl) listener).startVideoCall(to);
		}
	}

	// ------------------------------------------------------------------ accessors of the listener classes

	static void drawBackground(MVCResultPanel panel, Graphics g, int width, int height) {
		g.setColor(Theme.LIST_BACKGROUND);
		g.fillRect(0, 0, width, height);
	}

	/** A click on a row: a double click calls its user again. */
	static void callAgainOnDoubleClick(MVCResultPanel panel, MouseEvent e) {
		if (e.getClickCount() == 2) {
			panel.callAgain(panel.table.rowAtPoint(e.getPoint()));
		}
	}

	static void focusTable(MVCResultPanel panel, MouseEvent e) {
		panel.table.requestFocusInWindow();
	}

	static void resetTableCursor(MVCResultPanel panel, MouseEvent e) {
		panel.table.setCursor(Theme.defaultCursor);
	}

	/** The header was clicked: the column sorts the rows (again: the other way). */
	static void sortByColumnAt(MVCResultPanel panel, Point p) {
		int column = panel.table.getTableHeader().columnAtPoint(p);
		if (column >= 0) {
			panel.model.sortBy((short) column);
			panel.table.getTableHeader().repaint();
		}
	}

	static void repaintTableHeader(MVCResultPanel panel, Point p) {
		panel.table.getTableHeader().repaint();
	}

	static void resetTableHeaderCursor(MVCResultPanel panel) {
		panel.table.getTableHeader().setCursor(Theme.defaultCursor);
	}

	/** A click beside the rows: nothing stays selected. */
	static void handleClick(MVCResultPanel panel) {
		panel.table.clearSelection();
	}

	static void onMouseMoved(MVCResultPanel panel, MouseEvent e) {
		int row = panel.table.rowAtPoint(e.getPoint());
		if (row != panel.hoverRow) {
			panel.hoverRow = row;
			panel.table.setCursor(row >= 0 ? Theme.handCursor : Theme.defaultCursor);
		}
	}

	static void updateCursor(MVCResultPanel panel, Point p) {
		panel.table.getTableHeader().setCursor(
				panel.table.getTableHeader().columnAtPoint(p) >= 0 ? Theme.handCursor : Theme.defaultCursor);
	}
}
