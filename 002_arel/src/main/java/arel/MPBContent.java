/*
 * Builds and runs the phone-book management panel: a title row, a result table (MPBResultPanel) in
 * the center, and a bottom strip of absolutely placed New, Edit, Remove and select-all controls
 * with a hidden import row beneath. The constructor calls init, which creates the child
 * components, attaches listener objects that call back through the static package-level helpers
 * near the end, and places the bottom strip via resizeMFContent. Display requests come in through
 * showContentPhoneBook and clearPhoneBookContent, which refresh the table, reset button and
 * checkbox state and report the entry count to the registered PhoneEntriesListener. User actions
 * and the entry callbacks are forwarded to the owning ManagePBook, which opens MPBPhoneEntry
 * dialogs, removes entries or dials numbers. Text and BorderLayout constraints are read from the
 * strings table, decoded once when the class loads.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextPane;
import arel.ui.Theme;

import arel.registry.PhoneEntryInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.plaf.ButtonUI;

public class MPBContent extends JPanel implements AppConfig,
		SyncMarker, PhoneEntryListener2 {
	/**
	 * Owner that handles cursor changes, dialogs, entry removal and dialing; a null owner is
	 * checked only around the cursor calls in showContentPhoneBook.
	 */
	private ManagePBook mManagePBook = null;

	private LanguageManager langAppServer = null;

	/**
	 * Created near the end of init, after the bottom strip; the public display methods all
	 * delegate to it.
	 */
	private MPBResultPanel mResultPanel = null;

	private MessengerLabel lblTitle = null;

	private MessengerButton btnNewEntry = null;

	private MessengerButton btnImport = null;

	private MessengerButton btnEdit = null;

	private MessengerButton btnRemove = null;

	private MessengerCheckBox chbSelectAll = null;

	private MessengerTextPane lblImportContacts = null;

	private MessengerImageLabel lblTitleImage = null;

	private JPanel pnlTitle = null;

	private JPanel pnlButtons = null;

	private JPanel pnlImport = null;

	/**
	 * Receives entry counts; it may stay null, in which case counts are simply not reported.
	 */
	private PhoneEntriesListener mpbListener = null;

	/**
	 * Fixed 480x415 size; its width of 480 drives every horizontal position computed in
	 * resizeMFContent.
	 */
	private final Dimension managePhoneBookContentSize = new Dimension(480,
			415);

	/**
	 * The owner is stored before init runs because the listeners built there and later actions use
	 * it; an exception during construction is only printed, which can leave the panel partly
	 * built.
	 */
	public MPBContent(ManagePBook managePBook) {
		try {
			mManagePBook = managePBook;
			langAppServer = ManagePBook.getLangAppServer();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets the view as for an empty book: table cleared, Remove disabled, New and Remove
	 * unselected, select-all hidden and disabled, and a count of zero reported. Edit keeps its
	 * current state.
	 */
	public void clearPhoneBookContent() {
		try {
			mResultPanel.clearResults();
			btnRemove.setEnabled(false);
			btnNewEntry.setSelected(false);
			btnRemove.setSelected(false);
			chbSelectAll.setEnabled(false);
			chbSelectAll.setVisible(false);
			if (mpbListener != null)
				mpbListener.fireNumPhoneEntriesChanged(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cursor is reset after the catch block, so the wait cursor is cleared even when
	 * displaying throws. After the table takes the list, Edit and Remove are disabled until a
	 * selection is made, and select-all is unchecked and shown only for a non-empty list.
	 */
	public void showContentPhoneBook(ArrayList arrPhoneEntries) {
		if (mManagePBook != null)
			mManagePBook.setCursor(Theme.WAIT_CURSOR);
		try {
			mResultPanel.showContentPhoneBook(arrPhoneEntries);
			btnEdit.setEnabled(false);
			btnRemove.setEnabled(false);
			chbSelectAll.setSelected(false);

			if (arrPhoneEntries == null || arrPhoneEntries.size() == 0)
				chbSelectAll.setVisible(false);
			else {
				chbSelectAll.setVisible(true);
				chbSelectAll.setEnabled(true);
			}

			if (mpbListener != null) {
				// The count is read before the list is cleared below; five entries report 5, a
				// null list reports 0.
				int numPhone = arrPhoneEntries == null ? 0 : arrPhoneEntries
						.size();
				mpbListener.fireNumPhoneEntriesChanged(numPhone);
			}
			// The caller's list is emptied here, so a caller cannot rely on its contents after
			// this call.
			if (arrPhoneEntries != null) {
				arrPhoneEntries.clear();
				arrPhoneEntries = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mManagePBook != null)
			mManagePBook.setCursor(Theme.DEFAULT_CURSOR);
	}

	/**
	 * Children are built in order: title, import row, button strip, then the result panel. Key
	 * listeners need the result table to exist, and resizeMFContent needs every bottom control to
	 * be created.
	 */
	private void init() {
		try {
			setLayout(new BorderLayout());
			setBackground(Theme.BACKGROUND);
			setBorder(Theme.BORDER);
			this.setSize(this.managePhoneBookContentSize);
			this.setPreferredSize(this.managePhoneBookContentSize);

			ComponentListener listener = new MPBContentResizeListener(this);
			this.addComponentListener(listener);
			this.setFocusable(true);

			pnlTitle = new JPanel(new BorderLayout(8, 0));
			pnlTitle.setBackground(Theme.BACKGROUND);
			lblTitleImage = new MessengerImageLabel();
			Dimension titleImageSize = new Dimension(38, 48);
			lblTitleImage.setImageSize(titleImageSize);
			lblTitleImage.setPreferredSize(titleImageSize);
			// The title icon is cropped to its top 38x40 pixels and shown in a 38x48 label; if the
			// resource cannot be read, the exception aborts the rest of init.
			BufferedImage imgTitle = ImageIO.read(ImageResources
					.getResource(ImageResources.TITLE_ICON)).getSubimage(0, 0,
					38, 40);
			ImageIcon imgTitleIcon = new ImageIcon(imgTitle);
			lblTitleImage.setIcon(imgTitleIcon);
			pnlTitle.add(lblTitleImage, strings[11]);
			lblTitle = new MessengerLabel(strings[7],
					strings[3], getApplicationKey());
			lblTitle.setForeground(Color.black);
			lblTitle.setFont(new Font(strings[5], Font.PLAIN, 14));
			pnlTitle.add(lblTitle, strings[2]);
			pnlTitle.setPreferredSize(new Dimension(
					managePhoneBookContentSize.width, 48));
			add(pnlTitle, strings[13]);
			// With a null layout, the children of this panel and of pnlButtons are placed only by
			// the setBounds calls in resizeMFContent.
			pnlImport = new JPanel(null);

			pnlImport.setBackground(Theme.BACKGROUND);
			pnlImport.setPreferredSize(new Dimension(
					managePhoneBookContentSize.width, 55));
			pnlImport.setSize(managePhoneBookContentSize.width, 55);
			pnlImport.setFocusable(true);

			lblImportContacts = new MessengerTextPane();
			lblImportContacts.setText(strings[10]);
			lblImportContacts.setFont(Theme.DEFAULT_FONT);
			lblImportContacts.setForeground(Color.black);
			lblImportContacts.setOpaque(false);
			lblImportContacts.setEditable(false);
			lblImportContacts.setFocusable(false);
			pnlImport.add(lblImportContacts);

			btnImport = new MessengerButton(strings[4],
					strings[8], getApplicationKey());
			ButtonUI btnUI = new AnimatedButtonUI(btnNewEntry, ImageResources
					.getResource(ImageResources.IMPORT_BUTTON), 110, 21, 0,
					110, 220, 330, 440);
			btnImport.setUI(btnUI);

			btnImport.addActionListener(new ContentActionListener5(this));
			btnImport.setFocusable(true);
			pnlImport.add(btnImport);

			pnlButtons = new JPanel(null);
			pnlButtons.setBackground(Theme.BACKGROUND);
			pnlButtons.setPreferredSize(new Dimension(
					managePhoneBookContentSize.width, 55));
			pnlButtons.setSize(managePhoneBookContentSize.width, 55);
			pnlButtons.setFocusable(true);

			chbSelectAll = new MessengerCheckBox(strings[14],
					strings[15], getApplicationKey(), ImageIO
							.read(ImageResources
									.getResource(ImageResources.CHECKBOX_ICON)),
					true);
			chbSelectAll.addActionListener(new MPBContentActionListener(this));
			chbSelectAll.setFocusable(true);
			chbSelectAll.setFocusPainted(true);
			pnlButtons.add(chbSelectAll);

			btnNewEntry = new MessengerButton(strings[6],
					strings[9], getApplicationKey());
			ButtonUI btnNewUI = new AnimatedButtonUI(btnNewEntry, ImageResources
					.getResource(ImageResources.NEW_BUTTON), 110, 21, 0, 110,
					220, 330, 440);
			btnNewEntry.setUI(btnNewUI);
			btnNewEntry.addActionListener(new ContentActionListener6(this));
			btnNewEntry.setFocusable(true);
			pnlButtons.add(btnNewEntry);

			btnEdit = new MessengerButton(strings[16],
					strings[17], getApplicationKey());
			ButtonUI btnEditUI = new AnimatedButtonUI(btnEdit, ImageResources
					.getResource(ImageResources.EDIT_BUTTON), 110, 21, 0, 110,
					220, 330, 440);
			btnEdit.setUI(btnEditUI);
			btnEdit.addActionListener(new ContentActionListener7(this));
			btnEdit.setFocusable(true);
			pnlButtons.add(btnEdit);

			btnRemove = new MessengerButton(strings[0],
					strings[12], getApplicationKey());
			ButtonUI btnRemoveUI = new AnimatedButtonUI(btnRemove, ImageResources
					.getResource(ImageResources.REMOVE_BUTTON), 110, 21, 0,
					110, 220, 330, 440);
			btnRemove.setUI(btnRemoveUI);
			btnRemove.addActionListener(new MPBContentActionListener2(this));
			btnRemove.setFocusable(true);
			pnlButtons.add(btnRemove);
			btnNewEntry.addFocusListener(new MPBContentFocusAdapter(this));
			btnEdit.addFocusListener(new ContentFocusListener2(this));
			btnRemove.addFocusListener(new ContentFocusAdapter( this));

			// The import row starts hidden; no code in this class makes it visible again.
			pnlImport.setVisible(false);

			// The 110 px lower area stacks the 55 px button strip above the 55 px import row.
			JPanel pnlDown = new JPanel(new BorderLayout());
			pnlDown.setPreferredSize(new Dimension(
					managePhoneBookContentSize.width, 110));

			pnlDown.setSize(managePhoneBookContentSize.width, 110);
			pnlDown.add(pnlButtons, strings[13]);
			pnlDown.add(pnlImport, strings[1]);
			add(pnlDown, strings[1]);
			mResultPanel = new MPBResultPanel(this);
			add(mResultPanel, strings[2]);
			// The panel registers itself with the result panel, so the callback methods below
			// (setButtonEnable, setAllSelected, edit, remove and dial) can be driven from the
			// table.
			mResultPanel.setPhoneListSelectionListener(this);
			// A single key listener is shared by the table, the checkbox and the result panel, so
			// keys pressed in any of them reach the same handler.
			KeyListener listener2 = new MPBContentKeyListener( this);
			mResultPanel.getResultListTable().addKeyListener(listener2);
			chbSelectAll.addKeyListener(listener2);
			mResultPanel.addKeyListener(listener2);
			
			// Places the bottom controls once they all exist; applyLanguage repeats this because
			// text widths change with the language.
			resizeMFContent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only on key release, and consumes every released key, whether or not it triggers an
	 * action; pressed and typed events pass through untouched. Delete removes the current
	 * selection, Meta+A checks select-all and selects every row, and Enter removes only while
	 * Remove is in its selected state.
	 */
	private void onKeyEvent(KeyEvent keyEvent) {
		try {
			int keyID = keyEvent.getID();
			char keyChar = 0;
			if (keyID == KeyEvent.KEY_RELEASED)
			{
				keyChar = keyEvent.getKeyChar();
				if (keyEvent.getKeyCode() == KeyEvent.VK_DELETE)
					onRemoveClicked();
				else if (keyEvent.isMetaDown()
						&& (keyEvent.getKeyCode() == KeyEvent.VK_A || keyEvent
								.getKeyCode() == 'a')) {
					selectAllList();
				} else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
					if (btnRemove.isSelected())
						onRemoveClicked();
				keyEvent.consume();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exceptions here are dropped silently, while doSelectAll prints them.
	 */
	private void selectAllList() {
		try {
			chbSelectAll.setSelected(true);
			doSelectAll(true);
		} catch (Exception ee) {

		}
	}

	private void doSelectAll(boolean bSelected) {
		try {
			mResultPanel.doSelectAll(bSelected);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateView() {
		try {
			mResultPanel.updateView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Select-all is as wide as its text plus 46 px (75 px without text), capped at 480. The three
	 * 110x21 buttons are placed from the right with 10 px gaps: New at 480-330-40=110, Edit at
	 * 480-220-30=230, Remove at 480-110-20=350, so Remove ends at 460 and leaves a 20 px margin.
	 */
	private void resizeMFContent() {
		try {
			FontMetrics fntMetrics = chbSelectAll.getFontMetrics(chbSelectAll
					.getFont());
			int nMinusWidth = 75;
			if (chbSelectAll.getText() != null)
				nMinusWidth = fntMetrics.stringWidth(chbSelectAll.getText()) + 46;
			int width = Math.min(managePhoneBookContentSize.width, nMinusWidth);
			int btnXPos = managePhoneBookContentSize.width;
			int btnWidth = 110;
			int btnHeight = 21;
			int btnX;
			pnlButtons
					.setSize(managePhoneBookContentSize.width - 20, 110);

			// select all check box.
			chbSelectAll.setBounds(0, 4, width, btnHeight);

			// New button
			btnX = btnXPos - 3 * btnWidth - 40;
			btnNewEntry.setBounds(btnX, 6, btnWidth, btnHeight);

			// Edit button
			btnX = btnXPos - 2 * btnWidth - 30;
			btnEdit.setBounds(btnX, 6, btnWidth, btnHeight);

			// Remove button
			btnX = btnXPos - btnWidth - 20;
			btnRemove.setBounds(btnX, 6, btnWidth, btnHeight);

			// button import contacts.
			fntMetrics = lblImportContacts.getFontMetrics(chbSelectAll
					.getFont());
			width = 375;
			// the computed text width is not applied; the label keeps a fixed width
			if (lblImportContacts.getText() != null)
				Math.min(managePhoneBookContentSize.width,
						fntMetrics.stringWidth(lblImportContacts.getText()) + 46);
			lblImportContacts.setBounds(0, 6, width, 40);
			// The import button is 120 wide at x = 480-110-30 = 340, so it also ends at 460, in
			// line with Remove.
			width = btnWidth + 10;
			btnX = btnXPos - btnWidth - 30;
			btnImport.setBounds(btnX, 6, width, 21);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * New is unfocused and unselected before the dialog opens; a dialog built with only the owner
	 * creates a new entry.
	 */
	private void onNewEntryClicked() {
		try {
			btnNewEntry.requestFocus(false);
			btnNewEntry.setSelected(false);
			new MPBPhoneEntry(mManagePBook).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Edits only when exactly one row is selected; a null, empty or multi-row selection does
	 * nothing. The single PhoneEntryInfo is passed to the edit dialog.
	 */
	private void onEditEntryClicked() {
		try {
			ArrayList selectedItems = mResultPanel.getSelectedPhoneInfoList();
			if (selectedItems == null || selectedItems.size() > 1)
				return;
			if (selectedItems == null || selectedItems.isEmpty())
				return;
			PhoneEntryInfo pInfo = (PhoneEntryInfo) selectedItems.get(0);
			new MPBPhoneEntry(mManagePBook, pInfo).setVisible(true);
			btnNewEntry.setSelected(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the whole selection to the owner as it is, with no check for null or empty; the owner
	 * decides what to do with it.
	 */
	private void onRemoveClicked() {
		try {
			ArrayList selectedItems = mResultPanel.getSelectedPhoneInfoList();
			mManagePBook.onRemovePhoneEntryInfo(selectedItems);
			btnRemove.setSelected(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setManagePhoneBookListener(PhoneEntriesListener mpbListener) {
		this.mpbListener = mpbListener;
	}

	/**
	 * Relabels each LanguageListener child of the button strip and the title row, then the table,
	 * and re-runs the layout because text widths change. Any error is dropped.
	 */
	public void applyLanguage() {
		try {
			if (pnlButtons.getComponentCount() != 0) {
				for (int i = 0; i < pnlButtons.getComponentCount(); i++) {
					Component comp = pnlButtons.getComponent(i);
					if (comp instanceof LanguageListener)
						((LanguageListener) comp)
								.changeLanguage(getApplicationKey());
				}
			}
			if (pnlTitle.getComponentCount() != 0) {
				for (int i = 0; i < pnlTitle.getComponentCount(); i++) {
					Component comp = pnlTitle.getComponent(i);
					if (comp instanceof LanguageListener)
						((LanguageListener) comp)
								.changeLanguage(getApplicationKey());
				}
			}
			mResultPanel.applyLanguage();
			resizeMFContent();
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ for the content's listeners

	static MessengerCheckBox getCheckBox(MPBContent c) { return c.chbSelectAll; }
	static void applySelection(MPBContent c, boolean selected) { c.doSelectAll(selected); }
	static void onNewEntryClicked(MPBContent c) { c.onNewEntryClicked(); }
	static void onEditEntryClicked(MPBContent c) { c.onEditEntryClicked(); }
	static void onRemoveClicked(MPBContent c) { c.onRemoveClicked(); }
	static void onKeyEvent(MPBContent c, KeyEvent event) { c.onKeyEvent(event); }
	static void relayout(MPBContent c) { c.resizeMFContent(); }
	/**
	 * Each group of three getters returns the same button field, so any of these names reaches the
	 * same component.
	 */
	static MessengerButton getFirstOption(MPBContent c) { return c.btnNewEntry; }
	static MessengerButton getFirstToggle(MPBContent c) { return c.btnNewEntry; }
	static MessengerButton getTabOne(MPBContent c) { return c.btnNewEntry; }
	static MessengerButton getSecondOption(MPBContent c) { return c.btnRemove; }
	static MessengerButton getSecondToggle(MPBContent c) { return c.btnRemove; }
	static MessengerButton getTabTwo(MPBContent c) { return c.btnRemove; }
	static MessengerButton getThirdOption(MPBContent c) { return c.btnEdit; }
	static MessengerButton getThirdToggle(MPBContent c) { return c.btnEdit; }
	static MessengerButton getTabThree(MPBContent c) { return c.btnEdit; }

	/**
	 * This key is passed to every Messenger control constructor and to changeLanguage.
	 */
	public String getApplicationKey() {
		return strings[18];
	}

	/**
	 * Matches the buttons to the current selection. A disabled button is also unselected, so Enter
	 * in onKeyEvent cannot remove through a Remove button left in its selected state.
	 */
	public void setButtonEnable(boolean newEnabled, boolean editEnabled,
			boolean removeEnabled) {
		try {
			btnNewEntry.setEnabled(newEnabled);
			if (!newEnabled)
				btnNewEntry.setSelected(false);

			btnRemove.setEnabled(removeEnabled);
			if (!removeEnabled) {
				btnRemove.setSelected(false);
			}
			btnEdit.setEnabled(editEnabled);
			if (!editEnabled) {
				btnEdit.setSelected(false);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * These callbacks forward straight to MPBPhoneEntry or the owner; any exception is discarded
	 * without being printed.
	 */
	public void editPhoneEntry(PhoneEntryInfo info) {
		try {
			new MPBPhoneEntry(mManagePBook, info).setVisible(true);
		} catch (Exception e) {

		}
	}

	public void newPhoneEntry() {
		try {
			new MPBPhoneEntry(mManagePBook).setVisible(true);
		} catch (Exception e) {

		}
	}

	public void removePhoneEntry(PhoneEntryInfo info) {
		try {
			mManagePBook.onRemovePhoneEntryInfo(info);
		} catch (Exception e) {

		}
	}

	public void removePhoneEntries(ArrayList infos) {
		try {
			mManagePBook.onRemovePhoneEntryInfo(infos);
		} catch (Exception e) {

		}
	}

	public void dialToHomePhone(PhoneEntryInfo pInfo) {
		try {
			mManagePBook.dialToHomePhone(pInfo);
		} catch (Exception e) {

		}
	}

	public void dialToMobilePhone(PhoneEntryInfo pInfo) {
		try {
			mManagePBook.dialToMobilePhone(pInfo);
		} catch (Exception e) {

		}
	}

	public void dialToOfficePhone(PhoneEntryInfo pInfo) {
		try {
			mManagePBook.dialToOfficePhone(pInfo);
		} catch (Exception e) {

		}
	}

	/**
	 * Only updates the checkbox; unlike selectAllList, it does not change the table selection.
	 */
	public void setAllSelected(boolean bSelected) {
		try {
			chbSelectAll.setSelected(bSelected);
		} catch (Exception e) {

		}
	}

	/**
	 * Filled by the static initializer, so every entry is decoded once before any instance exists;
	 * the positions are fixed indexes used by init, resizeMFContent's controls, applyLanguage and
	 * getApplicationKey.
	 */
	private static final String[] strings = {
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
			decode("") };

	// strings are stored XOR-ed with a repeating five-value key
	private static String decode(String encoded) {
		// Each char is XOR-ed with a key chosen by its position mod 5; for example, index 7 uses
		// 112 and index 10 uses 41. Running the routine twice returns the input, and intern makes
		// equal results share one String instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 41;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 112;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 101;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
