/*
 * Builds and runs a settings page for notification preferences. It holds a three-column table of
 * notification cases with a checkbox column, hide-all and reset buttons, a tip-of-the-day checkbox
 * and a help link, all placed at fixed pixel bounds. loadData creates four keyed rows on first use
 * and sets each row's active flag from the Registry, clearing every flag when the registry reports
 * notifications off; saveData writes the flags back. Mouse events reach the private handlers
 * through package-level static methods. The handlers track the hovered checkbox and toggle a row's
 * active flag on release, converting table coordinates into cell-relative ones by fixed column
 * width and row height.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.Theme;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class MsgNotificationPanel extends SettingsPanel implements CellStyleable, LanguageAware {
	/**
	 * Pixel widths of columns 0, 1 and 2. The first two are also used as horizontal offsets and
	 * repaint widths in the mouse handlers, so changing them moves the hit-test area.
	 */
	private int IMAGE_COLUMN_WIDTH = 40;
	private int CHECK_COLUMN_WIDTH = 60;
	private int CASE_COLUMN_WIDTH = 350;
	// components
	private JPanel notificationInfoPanel = null;
	private JTable notificationInfoList = null;
	private JTableHeader tableHeader = null;
	private JScrollPane notificationListScroll = null;
	private MessengerTextArea lblNotificationNote = null;
	
	// actions
	private MessengerButton btnHideAll = null;
	private MessengerButton btnResetToDefault = null;
	
	// labels
	private MessengerLabel lblNotificationSelection = null;
	private MessengerLabel lblTipOfTheDay = null;
	
	private MessengerLabel lblLearnMoreLink = null;
	// check boxes
	private MessengerCheckBox chbShowTipOfTheDayMode = null;
	// images
	private Image mInfoImage = null;	
	/**
	 * Fixed row height used for the table, for the checkbox renderer's size and for all
	 * row-to-pixel arithmetic in the mouse handlers.
	 */
	private int rowHeight = 22;
	/**
	 * Index of the row whose checkbox is currently hovered, or -1 for none; hover handling sets it
	 * and exit or movement out of column 1 clears it.
	 */
	private int lastOverIndex = -1;
	// settings	
	private MsgSettings msgSettings = null;

	/**
	 * Cached "all notifications off" state; saveNotificationData recomputes it from the rows
	 * before writing, so the buttons only set it provisionally.
	 */
	private boolean isNotificationsOff = false;

	// derived from SettingsPanel
	public MsgNotificationPanel(MsgSettings msgSettings) {
		// msgSettings is stored before init() runs; all labels rely on lookupStrings, which the
		// static initializer fills before any instance exists.
		super(null);
		this.msgSettings = msgSettings;
		init();
	}
	
	/**
	 * Creates every component in display order, then sizes the columns and places everything with
	 * resize(). resize() must run last because it sets bounds on every field created here. Any
	 * exception is printed and aborts the rest of construction.
	 */
	private void init() {
		try {
			// title
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.NOTIFICATIONS_TITLE_ICON));
			Dimension imgDim = new Dimension(38, 50); 
			lblTitleImage.setImageSize(imgDim);
			lblTitleImage.setPreferredSize(imgDim);
			add(lblTitleImage);
			
			lblTitle = new MessengerLabel(lookupStrings[3],lookupStrings[11],				
					getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);
			
			lblNotificationSelection = getTitleLabel(lookupStrings[17],
					lookupStrings[9]);			
			add(lblNotificationSelection);
			
			lblNotificationNote = new MessengerTextArea(lookupStrings[12],
					lookupStrings[16],
					getApplicationKey());
			lblNotificationNote.setForeground(Color.BLACK);
			lblNotificationNote.setFont(Theme.DEFAULT_FONT);
			lblNotificationNote.setFocusable(false);
			lblNotificationNote.setEditable(false);
			lblNotificationNote.setOpaque(false);
			add(lblNotificationNote);
			// initialize status entries
			notificationInfoPanel = new JPanel(new BorderLayout());
			notificationInfoPanel.setOpaque(false);
			notificationInfoPanel.setBorder(BorderFactory.createLineBorder(Theme.BORDER_COLOR));
			// the model
			TableModel model = new NotificationModel(null);
			notificationInfoList =
				new JTable(model) {
					// Lazily attaches a renderer to each column and caches it on the TableColumn,
					// so later calls reuse the same instance. Column 1 gets a CheckboxRenderer
					// sized CHECK_COLUMN_WIDTH by rowHeight, and the mouse handlers cast column
					// 1's renderer to that type. If the lookup throws, a fresh renderer of the
					// matching kind is returned without caching.
					public TableCellRenderer getCellRenderer(int row, int column) { 
						try {
							switch (column) {
								case 0: {
									TableColumn tableColumn = getColumnModel().getColumn(column);
									TableCellRenderer renderer = tableColumn.getCellRenderer();
									if (renderer == null) {
										renderer = new LabelRenderer(); 
										tableColumn.setCellRenderer(renderer);
									}
									return renderer;
								}
								
								case 1: {
									TableColumn tableColumn = getColumnModel().getColumn(column);
									TableCellRenderer renderer = tableColumn.getCellRenderer();
									
									if (renderer == null) {
										renderer = new CheckboxRenderer(CHECK_COLUMN_WIDTH, rowHeight);
										tableColumn.setCellRenderer(renderer);
									}
									return renderer;									
								}
								
								default: {
									TableColumn tableColumn = getColumnModel().getColumn(column);
									TableCellRenderer renderer = tableColumn.getCellRenderer();
									
									if (renderer == null) {
										renderer = new LabelRenderer();
										tableColumn.setCellRenderer(renderer);
									}
									return renderer;									
								}
							}
						}
						catch (Exception exp) {
							if (column == 1) {
								return new CheckboxRenderer(CHECK_COLUMN_WIDTH, rowHeight);
							}
						}
						return new LabelRenderer();
					}
				};
			
			notificationInfoList.setBorder(null);
			
			notificationInfoList.setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
			// Zero spacing and a fixed row height place row i's top at exactly i * rowHeight,
			// which the mouse handlers' coordinate arithmetic depends on.
			notificationInfoList.setIntercellSpacing(new Dimension(0,0));
			notificationInfoList.setShowGrid(false);
			notificationInfoList.setRowSelectionAllowed(true);
			notificationInfoList.setRowHeight(rowHeight);
			
			notificationInfoList.setOpaque(false);
			notificationInfoList.addMouseListener(new TableMouseListener(this));
			notificationInfoList.addMouseMotionListener(new PanelMouseMotionListener(this));

			// header
			tableHeader = notificationInfoList.getTableHeader();
			tableHeader.setReorderingAllowed(false);
			tableHeader.setResizingAllowed(false);
			tableHeader.setAlignmentX(JTableHeader.LEFT_ALIGNMENT);
			tableHeader.setEnabled(true);			
			// Needs the table's column model to exist, so it runs after the table is built.
			updateNotificationTableHeaders();
			// scrolling pane
			notificationListScroll = new JScrollPane(notificationInfoList)
			{
				// Paints the accent background and the scrollbar header strip first, so the scroll
				// pane's own painting draws on top of them.
				public void paintComponent(Graphics g) {
					paintHeader(g, getWidth(), getHeight());
					super.paintComponent(g);
				}
			};
			notificationListScroll.setBorder(null);
			notificationListScroll.getViewport().setBackground(Theme.LIST_BACKGROUND);
			notificationListScroll.setOpaque(false);
			// The header and scroll pane go into the BorderLayout panel under constraint strings
			// taken from lookupStrings, which select their regions.
			notificationInfoPanel.add(tableHeader, lookupStrings[4]);					
			notificationInfoPanel.add(notificationListScroll, lookupStrings[1]);
			add(notificationInfoPanel);
			
			btnHideAll = new MessengerButton(lookupStrings[18],
											lookupStrings[15],				
											getApplicationKey());
			btnHideAll.setPreferredSize(new Dimension(165, 21));
			btnHideAll.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.HIDE_ALL_BUTTON_IMAGES)));
			btnHideAll.addActionListener(new MsgNotificationActionListener(this));			
			add(btnHideAll);
			
			btnResetToDefault = new MessengerButton(lookupStrings[10],
											lookupStrings[2],				
											getApplicationKey());
			btnResetToDefault.setPreferredSize(new Dimension(165, 21));
			btnResetToDefault.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.RESET_BUTTON_IMAGES)));
			btnResetToDefault.addActionListener(new MsgNotificationListener(this));			
			add(btnResetToDefault);

			lblTipOfTheDay = getTitleLabel(lookupStrings[7], lookupStrings[6]); 
			add(lblTipOfTheDay);
			
			chbShowTipOfTheDayMode = new MessengerCheckBox(lookupStrings[13], lookupStrings[8], getApplicationKey(), true); 
			add(chbShowTipOfTheDayMode);
			
			// images
			mInfoImage = ImageResources.getImage(ImageResources.INFO_IMAGE);
			
			lblLearnMoreLink = new MessengerLabel(lookupStrings[5], lookupStrings[14],			
					getApplicationKey()) {
				// Replaces the label's normal painting instead of calling super. It draws the info
				// image at (2,2), the text in LINK_COLOR starting 4 pixels right of the image, and
				// an underline at y=16 spanning the text width. For an image 16 pixels wide, the
				// text starts at x=20 and the underline runs from 20 to 20 plus the text width. A
				// null text paints nothing.
				public void paintComponent(Graphics g) {
					try {
						if (getText() == null) {
							return;
						}
						int iw = mInfoImage.getWidth(null);
						g.setFont(Theme.DEFAULT_FONT);
						g.setColor(Theme.LINK_COLOR);
						FontMetrics fm = getFontMetrics(Theme.DEFAULT_FONT);
						g.drawImage(mInfoImage, 2, 2, null);
						g.drawString(getText(), iw + 4, 14);
						g.drawLine(iw + 4, 16, iw + 4 + fm.stringWidth(getText()), 16);
					}
					catch (Exception exp) {
						exp.printStackTrace();
					}
				}
			};			
			lblLearnMoreLink.addMouseListener(new NotificationMouseListener(this));
			add(lblLearnMoreLink);			
		
			// Widths are set after the model and renderers exist so all three columns are present
			// in the column model.
			resizeColumns();
			resize();
		}
	
		catch (Exception exp) {
			exp.printStackTrace();
		}
		
	}
	
	/**
	 * Fills the whole scroll pane with accentColor. Only when the vertical scrollbar is visible
	 * does it draw the last column's header background image into a strip 19 pixels high above the
	 * scrollbar. With a scrollbar 17 pixels wide on a 475-pixel pane, rectWidth is 19 and the
	 * strip starts at x=456. Nothing is drawn if the last header renderer is not a
	 * NotificationListCaption, and exceptions are swallowed silently.
	 */
	private void paintHeader(Graphics g, int width, int height) {
		try {
			g.setColor(accentColor);
			g.fillRect(0, 0, width, height);
			boolean shouldPaintRect = notificationListScroll.getVerticalScrollBar().isVisible();
			if (!shouldPaintRect) {
				return;
			}
			int rectWidth = notificationListScroll.getVerticalScrollBar().getWidth() + 2;
			
			int x = width - rectWidth;
			int y = 1;
			
			TableColumn tc = notificationInfoList.getColumnModel().getColumn(notificationInfoList.getColumnCount()-1);
			if (tc == null) {
				return;
			}
			
			TableCellRenderer renderer = tc.getHeaderRenderer();
			
			if ((renderer == null) || !(renderer instanceof NotificationListCaption)) {
				return;
			}
			Image bgrImage = ((NotificationListCaption) renderer).getBackgroundImage();
			if (bgrImage != null) {
				g.drawImage(bgrImage, x, y, rectWidth, 19, null);
			}
		}
		catch (Exception exp) {
		}
	}
	
	protected void updateNotificationTableHeaders() {
		try {
			MsgSettings.getLangAppServer();
			TableColumnModel tcm = notificationInfoList.getColumnModel();			
			
			// set headers
			int colsCount = notificationInfoList.getColumnCount();			
			// Every column except the last gets a caption built with false, and the last one gets
			// true. With three columns, columns 0 and 1 get false and column 2 gets true.
			for (int i = 0; i < colsCount - 1; i++) {						
				tcm.getColumn(i).setHeaderRenderer(
					new NotificationListCaption(false));				
			}
			tcm.getColumn(notificationInfoList.getColumnCount()-1).setHeaderRenderer(
				new NotificationListCaption(true));			
		}
		catch (Exception exp) {
		}
	}
	
	/**
	 * Clears the active flag of every row in index order and fires a data change so the table
	 * repaints. The registry is only written when saveData runs.
	 */
	private void onHideAllClicked() {
		try {
			isNotificationsOff = true;
			
			NotificationModel notificationModel = 
				(NotificationModel)notificationInfoList.getModel();
			
			int count = notificationModel.getRowCount();
			
			for (int i = 0; i < count; i++) {
				LanguageOption info = notificationModel.getNotificationInfoAt(i);
				info.active = false;
			}
			notificationModel.fireTableDataChanged();			
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}
		
	}
		
	/**
	 * Marks every keyed row active, whatever the registry holds, and clears the off flag.
	 */
	private void onResetToDefaultClicked() {
		try {				
			isNotificationsOff = false;
			setNotificationsByDefault();
		}
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
		
	/**
	 * Inclusive bounds test on all four edges. mousePoint must already be relative to the checkbox
	 * cell, not to the table.
	 */
	private boolean isOverCheckBox(MessengerCheckBox chB, Point mousePoint) {
		try {
			Rectangle rect = chB.getBounds();
			return ((rect.x <= mousePoint.x) && (rect.y <= mousePoint.y) && 
				(rect.x + rect.width >= mousePoint.x) && (rect.y + rect.height >= mousePoint.y));
		}
		catch (Exception exp){
				exp.printStackTrace();
		}
			
		return false;
	}
	
	/**
	 * Drops the hover state of the last hovered row and repaints just its checkbox cell; returns
	 * at once when no row is hovered.
	 */
	private void onMouseExited(){
		try {
			if (lastOverIndex == -1) {
				return;
			}
			
			NotificationModel notificationModel = 
				(NotificationModel)notificationInfoList.getModel();
				
			LanguageOption loginInfo = notificationModel.getNotificationInfoAt(lastOverIndex);
			loginInfo.pending = false;
			
			notificationInfoList.repaint(IMAGE_COLUMN_WIDTH, lastOverIndex * rowHeight, CHECK_COLUMN_WIDTH, rowHeight);
			lastOverIndex = -1;
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	/**
	 * Acts only when the selected column is 1. It shifts the point into the selected cell's
	 * coordinates, and if the point is on the checkbox it marks that row selected and repaints the
	 * cell. The caller's Point is modified in place.
	 */
	private void onMousePressed(Point mousePoint) {
		
		try {
			int selectedColumn = this.notificationInfoList.getSelectedColumn();
			if (selectedColumn != 1) {
				return;
			} 
			int selectedRow = this.notificationInfoList.getSelectedRow();
			
			// Turns table coordinates into cell-relative ones. For row 2 with rowHeight 22, a
			// click at (55, 50) becomes (15, 6).
			mousePoint.y -= selectedRow * rowHeight;
			mousePoint.x -= IMAGE_COLUMN_WIDTH;
				
			CheckboxRenderer cR = 
				(CheckboxRenderer)this.notificationInfoList.getCellRenderer(selectedRow,selectedColumn);	
			
			MessengerCheckBox chB = cR.getTypeCheckBox();
			
			if (chB == null) {
				return;
			}
			
			if (isOverCheckBox(chB, mousePoint)) {
				NotificationModel notificationModel = 
					(NotificationModel)notificationInfoList.getModel();
				LanguageOption loginInfo = notificationModel.getNotificationInfoAt(selectedRow);		
				
				loginInfo.selected = true;
				notificationInfoList.repaint(IMAGE_COLUMN_WIDTH, selectedRow * rowHeight, CHECK_COLUMN_WIDTH, rowHeight);
			}
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}		
	}
	
	/**
	 * Toggles the active flag of the selected row when the release lands on its checkbox, and
	 * records that row as hovered. It reads column 1's renderer directly because only that column
	 * has a checkbox. The passed Point is shifted in place.
	 */
	private void onMouseReleased(Point mousePoint) {
		try {
			int rIndex = this.notificationInfoList.getSelectedRow(); 
			lastOverIndex = rIndex;
			
			mousePoint.y -= lastOverIndex * rowHeight;
			mousePoint.x -= IMAGE_COLUMN_WIDTH;
				
			CheckboxRenderer cR = 
				(CheckboxRenderer)this.notificationInfoList.getCellRenderer(lastOverIndex,1);	

			if (cR.getTypeCheckBox() != null && isOverCheckBox(cR.getTypeCheckBox(), mousePoint)) {
				NotificationModel notificationModel = 
					(NotificationModel)this.notificationInfoList.getModel();
				LanguageOption loginInfo = notificationModel.getNotificationInfoAt(lastOverIndex);
				
				// selecting
				if (loginInfo != null) {
					if (loginInfo.active) {
						loginInfo.active = false;
					}
					else {
						loginInfo.active = true;
					}	
				}
				
				notificationInfoList.repaint(IMAGE_COLUMN_WIDTH, lastOverIndex * rowHeight, CHECK_COLUMN_WIDTH, rowHeight);
			}
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	/**
	 * Scans rows from last to first and returns true at the first active one; an empty model or
	 * any exception yields false.
	 */
	private boolean hasCheckedNotificationInfo() {
		try {
			NotificationModel notificationModel = 
				(NotificationModel)notificationInfoList.getModel();
				
			int count = notificationModel.getRowCount();
			for (int i = count - 1; i >= 0; i--) {
				LanguageOption info = notificationModel.getNotificationInfoAt(i);
				if (info.active) {
					return true;
				}			
			}
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}
			
		return false;
	}
	
	/**
	 * Inside column 1, the row under the pointer gets pending=true when the pointer is over its
	 * checkbox and false otherwise, and its checkbox cell is repainted. In any other column, a
	 * previously hovered row is un-hovered and lastOverIndex returns to -1. As in the other
	 * handlers, the point is rebased in place to the cell.
	 */
	private void onMouseMoved(Point mousePoint) {
		try {
			int cIndex = this.notificationInfoList.columnAtPoint(mousePoint);
			if (cIndex == 1) {
				int rIndex = this.notificationInfoList.rowAtPoint(mousePoint);
			
				mousePoint.y -= rIndex * rowHeight;
				mousePoint.x -= IMAGE_COLUMN_WIDTH;
					
				CheckboxRenderer cR = 
					(CheckboxRenderer)this.notificationInfoList.getCellRenderer(rIndex,cIndex);
			
				MessengerCheckBox chB = cR.getTypeCheckBox();
				if (chB != null) {
					NotificationModel notificationModel = 
						(NotificationModel)this.notificationInfoList.getModel();
					LanguageOption loginInfo = notificationModel.getNotificationInfoAt(rIndex);
					
					if (isOverCheckBox(chB, mousePoint)) {
						loginInfo.pending = true; 
						lastOverIndex = rIndex;
					}
					else {
						loginInfo.pending = false;
						lastOverIndex = -1;
					}
					
					notificationInfoList.repaint(IMAGE_COLUMN_WIDTH, rIndex * rowHeight, CHECK_COLUMN_WIDTH, rowHeight);
				}
				
				return;
			}
			if (lastOverIndex == -1) {
				return;
			}
			
			NotificationModel notificationModel = 
				(NotificationModel)notificationInfoList.getModel();
				
			LanguageOption loginInfo = notificationModel.getNotificationInfoAt(lastOverIndex);
			loginInfo.pending = false;
			
			notificationInfoList.repaint(IMAGE_COLUMN_WIDTH, lastOverIndex * rowHeight, CHECK_COLUMN_WIDTH, rowHeight);
			lastOverIndex = -1;

		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	/**
	 * Sets preferred widths only; the layout may still stretch columns, while the mouse handlers
	 * keep assuming column 0 is IMAGE_COLUMN_WIDTH wide.
	 */
	private void resizeColumns(){
		try {
			TableColumnModel tableColumnModel = notificationInfoList.getColumnModel();
			tableColumnModel.getColumn(0).setPreferredWidth(IMAGE_COLUMN_WIDTH);
			tableColumnModel.getColumn(1).setPreferredWidth(CHECK_COLUMN_WIDTH);
			tableColumnModel.getColumn(2).setPreferredWidth(CASE_COLUMN_WIDTH);
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	/**
	 * On first use the model has no cases, so four rows are built with keys 3, 1, 2, 0 in that
	 * display order. Later lookups go by key, not by row index. When rows already exist, each only
	 * refreshes its name, which applyLanguage relies on after a language change.
	 */
	private void updateNotificationCases() {
		try {
			NotificationModel loginInfoModel = 
				(NotificationModel)notificationInfoList.getModel();
			ArrayList notificationInfos = loginInfoModel.getAllNotificationCases();
			
			if (notificationInfos == null) {			
				notificationInfos = new ArrayList();			
				notificationInfos.add(new LanguageOption(
					(short) 3,
					lookupStrings[21],
					lookupStrings[25],
					ImageResources.getIcon(ImageResources.VOICE_MAIL_ICON)));
				notificationInfos.add(new LanguageOption(
					(short) 1,
					lookupStrings[19],
					lookupStrings[26],
					ImageResources.getIcon(ImageResources.CHAT_ICON)));
				notificationInfos.add(new LanguageOption(
					(short) 2,
					lookupStrings[24],
					lookupStrings[22],
					ImageResources.getIcon(ImageResources.FILES_ICON)));				
				notificationInfos.add(new LanguageOption(
					(short) 0,
					lookupStrings[23],
					lookupStrings[20],
					ImageResources.getIcon(ImageResources.LOGIN_ICON)));
				loginInfoModel.setValues(notificationInfos);
			}
			else {
				int size = notificationInfos.size();
				for (int i = 0; i < size; i++) {
					loginInfoModel.getNotificationInfoAt(i).resetName();
				}
			}
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}		
	}	
	
	/**
	 * Sets each keyed row's active flag from its registry flag, or to false for every row when
	 * notificationsDisabled is true. It then fires a data change and restores the tip checkbox. A
	 * missing key is skipped, and exceptions are swallowed.
	 */
	private void loadNotificationsDataFromRegistry(boolean notificationsDisabled) {
		try {
			Registry registry = Registry.getRegistry();
			NotificationModel loginInfoModel = (NotificationModel)notificationInfoList.getModel();
			LanguageOption info = loginInfoModel.getNotificationInfoByKey((short) 0);
			if (info != null) {
				info.active = (notificationsDisabled) ? false:registry.isNotifySomeoneLoggedIn();
			}
			info = loginInfoModel.getNotificationInfoByKey((short) 1);
			if (info != null) {
				info.active = (notificationsDisabled) ? false:registry.isNotifySomeoneSentChat();			
			}
			info = loginInfoModel.getNotificationInfoByKey((short) 2);
			if (info != null) {
				info.active = (notificationsDisabled) ? false:registry.isNotifySomeoneSentFiles();			
			}
			info = loginInfoModel.getNotificationInfoByKey((short) 3);
			if (info != null) {
				info.active = (notificationsDisabled) ? false:registry.isNotifySomeoneSentVM();
			}
			loginInfoModel.fireTableDataChanged();
			
			chbShowTipOfTheDayMode.setSelected(registry.getShowTipOfTheDay());
		}
		
		catch (Exception exp){
		}
		
		
	}	
	
	private void setNotificationsByDefault() {
		try {
			NotificationModel loginInfoModel = (NotificationModel)notificationInfoList.getModel();
			LanguageOption info = loginInfoModel.getNotificationInfoByKey((short) 0);
			if (info != null) {
				info.active = true;
			}
			
			info = loginInfoModel.getNotificationInfoByKey((short) 1);
			if (info != null) {
				info.active = true;			
			}
			
			info = loginInfoModel.getNotificationInfoByKey((short) 2);
			if (info != null) {
				info.active = true;
			}
			
			info = loginInfoModel.getNotificationInfoByKey((short) 3);
			if (info != null) {
				info.active = true;
			}
			
			loginInfoModel.fireTableDataChanged();
		}
		
		catch (Exception exp){
		}
	}
	
	/**
	 * Cases must exist before loading, so the key lookups in loadNotificationsDataFromRegistry
	 * have rows to act on.
	 */
	private void updateNotificationData() {
		try {
			updateNotificationCases();			
			isNotificationsOff = Registry.getRegistry().isNotificationsOff();
			loadNotificationsDataFromRegistry(isNotificationsOff);			
		}
		
		catch (Exception exp){
			exp.printStackTrace();
		}		
	}
	
	private void saveNotificationData() {
		try {			
			Registry registry = Registry.getRegistry();
 
			// Notifications count as off exactly when no row is active, so hide-all followed by
			// save writes the off state.
			isNotificationsOff = !hasCheckedNotificationInfo();
			
			// Booleans are stored as strings through concatenation, giving "true" or "false".
			registry.setNotificationsOff(isNotificationsOff + "");
			registry.setShowTipOfTheDay("" + chbShowTipOfTheDayMode.isSelected());
			// When off, all four flags receive the same stored value, lookupStrings[0], instead of
			// each row's own state.
			if (isNotificationsOff) {
				registry.setNotifySomeoneLoggedIn(lookupStrings[0]);
				registry.setNotifySomeoneSentChat(lookupStrings[0]);			
				registry.setNotifySomeoneSentFiles(lookupStrings[0]);
				registry.setNotifySomeoneSentVM(lookupStrings[0]);
			}
			else {
				NotificationModel loginInfoModel = (NotificationModel)notificationInfoList.getModel();
				LanguageOption info = loginInfoModel.getNotificationInfoByKey((short) 0);
				if (info != null) {
					registry.setNotifySomeoneLoggedIn(info.active + "");
				}
				info = loginInfoModel.getNotificationInfoByKey((short) 1);
				if (info != null) {
					registry.setNotifySomeoneSentChat(info.active + "");				
				}
				info = loginInfoModel.getNotificationInfoByKey((short) 2);
				if (info != null) {
					registry.setNotifySomeoneSentFiles(info.active + "");				
				}
				info = loginInfoModel.getNotificationInfoByKey((short) 3);
				if (info != null) {
					registry.setNotifySomeoneSentVM(info.active + "");				
				}			
			}
		}
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	/**
	 * Absolute layout within a 475-pixel-wide content area.
	 */
	public void resize() {
		try {
			int w = 475;
			lblTitleImage.setBounds(8, 8, 38, 50);
			lblTitle.setBounds(60, 8, 427, 50);
			lblNotificationSelection.setBounds(8,60, w, 18);
			lblNotificationNote.setBounds(8,85, w, 33);
			notificationInfoPanel.setBounds(8, 121, w, 182);
			btnHideAll.setBounds(139, 310, 165, 21);
			btnResetToDefault.setBounds(318, 310, 165, 21);
			lblTipOfTheDay.setBounds(8, 350, 475, 18);		
			FontMetrics fm = chbShowTipOfTheDayMode.getFontMetrics(chbShowTipOfTheDayMode.getFont());
			// The checkbox width is 45 plus its text width, capped at 360. A 200-pixel text gives
			// 245, and a 400-pixel text gives 445, clamped to 360.
			int requiredWidth = 45 + ((chbShowTipOfTheDayMode.getText() != null) ? fm.stringWidth(chbShowTipOfTheDayMode.getText()):0);
			chbShowTipOfTheDayMode.setBounds(8, 375, Math.min(360,requiredWidth), 21);
			lblLearnMoreLink.setBounds(350, 375, 135, 21);
		}
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	public void loadData() {
		updateNotificationData();
	}
	
	public void saveData()  {
		saveNotificationData();		
	}
	
	public void loadDefaults() {
		// nothing
	}
	
	/**
	 * Rebuilds row names and re-lays out components so the new text lengths, such as the checkbox
	 * label, get correct bounds.
	 */
	public void applyLanguage() {
		try {
			super.applyLanguage();
			updateNotificationCases();
			resize();
		}
		catch (Exception exp){
		}
	}
	
	public boolean isChanged() {
		// Returns true unconditionally.
		return true;
	}
	
	/**
	 * Opens the registry's help URL in a browser; a null URL does nothing.
	 */
	private void onTipLinkClicked() {
		try {
			String url = Registry.getRegistry().getLearnMoreTipsHelpURL();
			if (url == null) {
				return;
			}		
			BrowserLauncher.openURL(url);			
		}
		catch (Exception exp){
			exp.printStackTrace();
		}
	}
	
	public boolean isAsyncSave() {
		return true;
	}
	
	/**
	 * Package-private static entry points forward to the private handlers, letting other classes
	 * in the package drive a given panel instance.
	 */
	static void onExit(MsgNotificationPanel panel) {
		panel.onMouseExited();
	}
	
	static void onPress(MsgNotificationPanel panel, Point point) {
		panel.onMousePressed(point);
	}
	
	static void onRelease(MsgNotificationPanel panel, Point point) {
		panel.onMouseReleased(point);
	}
	
	static void handleMove(MsgNotificationPanel panel, Point point) {
		panel.onMouseMoved(point);
	}
	
	static void handleAction(MsgNotificationPanel panel) {
		panel.onHideAllClicked();
	}
	
	static void onResetToDefaultClicked(MsgNotificationPanel panel) {
		panel.onResetToDefaultClicked();
	}
	
	static void onTipLinkClicked(MsgNotificationPanel panel) {
		panel.onTipLinkClicked();
	}
	
	// string keys
	private static final String lookupStrings[] = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	// XOR-decodes a stored string with a repeating five-value key
	private static String decode(String encoded) {
		// Runs during class initialization for each entry of lookupStrings. It works on a char
		// copy, so the argument string is not altered.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters. For example, index 7 gives 7 % 5 = 2 and uses
			// 39, and index 10 uses 77 again.
			switch (i % 5) {
				case 0:
					key = 77;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 78;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern() returns the canonical pooled instance, so equal decoded strings share one
		// object.
		return new String(chars).intern();
	}
	
}
