package arel;

import arel.ui.MessengerMenuItem;
import arel.ui.MessengerPopupMenu;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The list of recorded calls in the recorded calls window: one row a file (its state, name, date,
 * length and who took part), sorted by a click on a caption. A double click or Enter plays the
 * file, Delete removes the selected files, the row's menu plays, renames, removes or uploads it.
 */
public class MRFResultPanel extends JPanel implements RenameListener
{
	// flags the callers test on their alternative branches; never set
	public static int sBranchFlag = 0;
	public static int flowFlag = 0;
	public static int controlFlag = 0;
	public static int flag = 0;
	public static int state = 0;
	public static int stateFlag = 0;
	public static int branchFlag = 0;
	public static int skipChecks = 0;
	public static int renderFlag = 0;
	public static int flowState = 0;

	private final MRFContent content;
	private final LanguageManager langAppServer = LanguageManager.getInstance();
	private final MRFResultModel model = new MRFResultModel();
	private final RecFilesTable resultTable = new RecFilesTable(model);
	private final JTableHeader tableHeader;
	private final JScrollPane resultsScroll;
	private final MessengerPopupMenu popup = new MRFResultPanelPopupMenu(this);

	public MRFResultPanel(MRFContent content)
	{
		this.content = content;
		setLayout(new BorderLayout());
		setBackground(Color.WHITE);
		setBorder(Theme.PANEL_BORDER);

		resultTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		resultTable.setShowGrid(false);
		resultTable.setRowHeight(35);
		resultTable.addMouseListener(new TableMouse(this));
		resultTable.addMouseMotionListener(new MRFMouseMotionListener(this));
		resultTable.addKeyListener(new MRFResultKeyListener(this));
		TableColumnModel columns = resultTable.getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++)
			columns.getColumn(i).setHeaderRenderer(new MRFResultCaption(i == columns.getColumnCount() - 1));

		tableHeader = resultTable.getTableHeader();
		tableHeader.setReorderingAllowed(false);
		tableHeader.addMouseListener(new MRFResultMouseListener(this));
		add(tableHeader, BorderLayout.NORTH);

		resultsScroll = new MRFResultPanelScrollPane(this, resultTable);
		resultsScroll.getViewport().setBackground(Color.WHITE);
		resultsScroll.getViewport().addMouseListener(new MRFResultPanelMouseListener(this));
		add(resultsScroll, BorderLayout.CENTER);

		MessengerMenuItem play = new MessengerMenuItem();
		play.addActionListener(new MRFResultActionListener(this));
		popup.add(play);
		MessengerMenuItem rename = new MessengerMenuItem();
		rename.addActionListener(new MRFResultActionListener2(this));
		popup.add(rename);
		MessengerMenuItem remove = new MessengerMenuItem();
		remove.addActionListener(new RemoveRfHistoryListener(this));
		popup.add(remove);
		MessengerMenuItem upload = new MessengerMenuItem();
		upload.addActionListener(new MRFResultListener2(this));
		popup.add(upload);
		resizeColumns();
	}

	private void resizeColumns()
	{
		TableColumnModel columns = resultTable.getColumnModel();
		columns.getColumn(0).setPreferredWidth(32);
		columns.getColumn(1).setPreferredWidth(140);
		columns.getColumn(2).setPreferredWidth(110);
		columns.getColumn(3).setPreferredWidth(70);
		columns.getColumn(4).setPreferredWidth(110);
	}

	public String getApplicationKey()
	{
		return content.getApplicationKey();
	}

	public MRFResultModel getModel()
	{
		return model;
	}

	/** Shows the files of a view (0 recorded, 1 in process). */
	public void showContentFiles(short view, ArrayList infos)
	{
		model.setValues(view, infos);
		resultTable.clearSelection();
	}

	public MRFInfo getSelectedInfo()
	{
		return model.getMRFInfoAt(resultTable.getSelectedRow());
	}

	public int getSelectedItemsCount()
	{
		return resultTable.getSelectedRowCount();
	}

	public void doSelectAll(boolean select)
	{
		if (select)
			resultTable.selectAll();
		else
			resultTable.clearSelection();
	}

	public void updateRecorderItem(String messageId, int value)
	{
		int row = model.getInfoPosition(messageId);
		if (row == -1)
			return;
		model.getMRFInfoAt(row).setRecordedValue(value);
		model.fireTableRowsUpdated(row, row);
	}

	public void userDataChanged(String userId)
	{
		model._userDataChanged(userId);
	}

	/** Plays the selected file. */
	public void dispatchAction()
	{
		MRFInfo info = getSelectedInfo();
		if (info != null && info.vcType == 0)
			ManageRecFiles.getManageRecFiles().startView(info);
	}

	/** Opens the rename window for the selected file. */
	public void renameSelected()
	{
		MRFInfo info = getSelectedInfo();
		if (info == null || info.vcType != 0)
			return;
		MRFRenameFile rename = new MRFRenameFile(info);
		rename.addMRFRenameFileListener(this);
		rename.setVisible(true);
	}

	/** The rename window's new name: the file is renamed on disk and in the history. */
	public void changeName(String name, MRFInfo info)
	{
		if (name == null || name.length() == 0)
			return;
		new RecordedFileRenamer(this, "rename recorded file", info, name).start();
	}

	/** Removes the selected files from the disk and the history. */
	public void removeSelectedRFHistoryItems()
	{
		int[] rows = resultTable.getSelectedRows();
		if (rows.length == 0)
			return;
		new MrfDeleteThread(this, "remove recorded files", rows).start();
	}

	/** Opens the upload window for the selected file. */
	private void uploadSelected()
	{
		MRFInfo info = getSelectedInfo();
		if (info != null && info.vcType == 0)
			UploadRecordFileWindow.showUpload(info);
	}

	private void onResultListMoved(MouseEvent e)
	{
		int row = resultTable.rowAtPoint(e.getPoint());
		MRFInfo info = model.getMRFInfoAt(row);
		if (info == null)
		{
			resultTable.setToolTipText(null);
			return;
		}
		int column = resultTable.columnAtPoint(e.getPoint());
		resultTable.setToolTipText(column == 4 ? info.mContactColumnToolTip : info.getCurrentToolTip());
	}

	private void onResultListClicked(MouseEvent e)
	{
		if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
			dispatchAction();
	}

	private void onResultListPressed(MouseEvent e)
	{
		if (!e.isPopupTrigger())
			return;
		int row = resultTable.rowAtPoint(e.getPoint());
		if (row < 0)
			return;
		if (!resultTable.isRowSelected(row))
			resultTable.setRowSelectionInterval(row, row);
		popup.show(resultTable, e.getX(), e.getY());
	}

	private void onKeyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_DELETE)
			removeSelectedRFHistoryItems();
		else if (e.getKeyCode() == KeyEvent.VK_ENTER)
			dispatchAction();
	}

	private void onColumnHeaderReleased(Point point)
	{
		int column = tableHeader.getColumnModel().getColumnIndexAtX(point.x);
		if (column < 0)
			return;
		model.sortResults((short) column);
		for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
		{
			MRFResultCaption caption = (MRFResultCaption) tableHeader.getColumnModel().getColumn(i).getHeaderRenderer();
			caption.setPressed(false);
			caption.setSelected(i == column);
		}
		tableHeader.repaint();
	}

	private void onColumnHeaderPressed(Point point)
	{
		int column = tableHeader.getColumnModel().getColumnIndexAtX(point.x);
		for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
			((MRFResultCaption) tableHeader.getColumnModel().getColumn(i).getHeaderRenderer()).setPressed(i == column);
		tableHeader.repaint();
	}

	private void onColumnHeaderExited()
	{
		for (int i = 0; i < tableHeader.getColumnModel().getColumnCount(); i++)
			((MRFResultCaption) tableHeader.getColumnModel().getColumn(i).getHeaderRenderer()).setRollover(false);
		tableHeader.repaint();
	}

	private void paintScrollBackground(Graphics g, int w, int h)
	{
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
	}

	/** Clicks and presses on the list's rows. */
	private static class TableMouse extends MouseAdapter
	{
		private final MRFResultPanel panel;

		TableMouse(MRFResultPanel panel)
		{
			this.panel = panel;
		}

		public void mouseClicked(MouseEvent e)
		{
			handleClick(panel, e);
		}

		public void mousePressed(MouseEvent e)
		{
			handlePress(panel, e);
		}

		public void mouseReleased(MouseEvent e)
		{
			handlePress(panel, e);
		}
	}

	// the table's listeners, the menu's items, the threads and the scroll pane reach the private parts through these
	static LanguageManager getLangAppServer(MRFResultPanel p) { return p.langAppServer; }
	static ManageRecFiles getManageRecFiles(MRFResultPanel p) { return ManageRecFiles.getManageRecFiles(); }
	static JTable getResultTable(MRFResultPanel p) { return p.resultTable; }
	static void onColumnHeaderReleased(MRFResultPanel p, Point point) { p.onColumnHeaderReleased(point); }
	static void onColumnHeaderPressed(MRFResultPanel p, Point point) { p.onColumnHeaderPressed(point); }
	static void onColumnHeaderExited(MRFResultPanel p) { p.onColumnHeaderExited(); }
	static void clearResultSelection(MRFResultPanel p) { p.resultTable.clearSelection(); }
	static void uploadSelected(MRFResultPanel p) { p.uploadSelected(); }
	static void handleAction(MRFResultPanel p) { p.renameSelected(); }
	static void handleKeyPressed(MRFResultPanel p, KeyEvent e) { p.onKeyPressed(e); }
	static void handleMouseMove(MRFResultPanel p, MouseEvent e) { p.onResultListMoved(e); }
	static void handleClick(MRFResultPanel p, MouseEvent e) { p.onResultListClicked(e); }
	static void handlePress(MRFResultPanel p, MouseEvent e) { p.onResultListPressed(e); }
	static void paintBackground(MRFResultPanel p, Graphics g, int w, int h) { p.paintScrollBackground(g, w, h); }
}
