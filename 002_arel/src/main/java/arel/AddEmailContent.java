package arel;

import arel.ui.JEmailBox;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.text.DefaultEditorKit;

/**
 * The part of the e-mail windows ({@link AddEmailWindow}) where the addresses are entered: a field
 * for addresses (several at once, separated by commas, semicolons or spaces), the Add button, and
 * the list of the addresses added, with buttons to remove the chosen ones or all. An address is
 * added only when the program's address check ({@link ConfigFlags#isPlainText}) takes it and it is
 * not in the list yet; the window's OK button is enabled while the list holds any address.
 */
public class AddEmailContent extends JPanel {

	/** The longest text the address field takes. */
	static final int MAX_INPUT = 200;

	/** The caption's background, as the data cards draw theirs. */
	Image backgroundCaption = null;
	/** The field's edit menu (cut, copy, paste, select all). */
	JPopupMenu mEditMenu = null;

	private final AddEmailWindow mWindow;
	private DataCard mCard = null;
	private MessengerLabel lblCaption = null;
	private JEmailBox txtInput = null;
	private MessengerButton btnAdd = null;
	private MessengerLabel lblError = null;
	private EMailListModel mModel = null;
	private JTable mList = null;
	private JScrollPane mListScroll = null;
	private MessengerButton btnRemove = null;
	private MessengerButton btnRemoveAll = null;
	private int mRolloverRow = -1;

	public AddEmailContent(AddEmailWindow window) {
		super(null);
		mWindow = window;
		try {
			setOpaque(false);
			backgroundCaption = ResourceLoader.loadImage(ResourceLoader.IMG_CAPTION_BACKGROUND);

			mCard = new AddEmailContentCard(this, "", null, null);
			mCard.setDataCardFrame(true);
			add(mCard);

			lblCaption = new AddEmailContentCaptionLabel(this, "", null, getApplicationKey());
			lblCaption.setFont(Theme.DEFAULT_FONT);
			mCard.add(lblCaption);

			txtInput = new AddEmailContentInputField(this);
			txtInput.setSeparatorAllowed(true);
			txtInput.setFont(Theme.DEFAULT_FONT);
			txtInput.addKeyListener(new AddEmailKeyAdapter(this));
			txtInput.addKeyListener(new AddEmailKeyListener(this));
			txtInput.addFocusListener(new AddEmailContentFocusListener(this));
			txtInput.addMouseListener(new EditMenuMouseListener(this));
			mCard.add(txtInput);

			mEditMenu = new JPopupMenu();
			mEditMenu.add(new DefaultEditorKit.CutAction());
			mEditMenu.add(new DefaultEditorKit.CopyAction());
			mEditMenu.add(new DefaultEditorKit.PasteAction());

			btnAdd = new MessengerButton("", null, getApplicationKey());
			btnAdd.setEnabled(false);
			btnAdd.addActionListener(new AddEmailContentActionListener(this));
			btnAdd.addFocusListener(new AddEmailContentFocusListener2(this));
			mCard.add(btnAdd);

			lblError = new MessengerLabel("");
			lblError.setFont(Theme.DEFAULT_FONT);
			lblError.setForeground(Theme2.errorColor);
			mCard.add(lblError);

			mModel = new EMailListModel();
			mList = new AddEmailContentEmailList(this, mModel);
			mList.setTableHeader(null);
			mList.setShowGrid(false);
			mList.setRowHeight(24);
			mList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			mList.addMouseListener(new AddEmailContentMouseListener(this));
			mList.addMouseMotionListener(new AddEmailContentMouseMotionAdapter(this));
			mList.addKeyListener(new AddEmailKeyFilter(this));
			mListScroll = new JScrollPane(mList);
			mListScroll.setBorder(BorderFactory.createLineBorder(Color.GRAY));
			mListScroll.getViewport().setBackground(Color.WHITE);
			mListScroll.getViewport().addMouseListener(new AddEmailContentMouseListener2(this));
			mCard.add(mListScroll);

			btnRemove = new MessengerButton("", null, getApplicationKey());
			btnRemove.setEnabled(false);
			btnRemove.addActionListener(new AddEmailActionListener(this));
			mCard.add(btnRemove);

			btnRemoveAll = new MessengerButton("", null, getApplicationKey());
			btnRemoveAll.setEnabled(false);
			btnRemoveAll.addActionListener(new AddEmailActionListener2(this));
			mCard.add(btnRemoveAll);

			addComponentListener(new EmailContentResizeAdapter(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getApplicationKey() {
		return mWindow == null ? "" : mWindow.getApplicationKey();
	}

	/** The addresses of the list: each an address, or the row it came from ({@link EmailRequestItem}). */
	public ArrayList getEMailList() {
		return mModel.getEMailList();
	}

	/** The addresses of the list, as text. */
	public ArrayList getEMailAddressList() {
		return mModel.getEMailAddressList();
	}

	public JTable getListItems() {
		return mList;
	}

	/** Shows these addresses ({@link String} or {@link EmailRequestItem}) in the list, unchecked. */
	public void setExistedEMailList(ArrayList list) {
		mModel.clear();
		for (int i = 0; list != null && i < list.size(); i++) {
			Object item = list.get(i);
			if (item instanceof EmailRequestItem) {
				mModel.addEMail((EmailRequestItem) item);
			} else if (item != null) {
				mModel.addEMail(item.toString());
			}
		}
		updateButtons();
	}

	/** An empty field and list. */
	public void clearContent() {
		txtInput.setText("");
		lblError.setText("");
		mModel.clear();
		updateButtons();
	}

	/** The invitations could not be sent. */
	public void showFailedSendInvitationsMessage() {
		lblError.setText("");
	}

	public void applyLanguage() {
		mCard.applyLanguage();
	}

	/**
	 * Adds the addresses typed in the field to the list; those the check refuses stay in the field,
	 * and are named below it.
	 */
	private void addTypedEMails() {
		String text = txtInput.getText();
		if (text == null || text.trim().length() == 0) {
			return;
		}
		StringBuilder refused = new StringBuilder();
		StringTokenizer tokens = new StringTokenizer(text, ",; ");
		while (tokens.hasMoreTokens()) {
			String address = tokens.nextToken().trim();
			if (address.length() == 0) {
				continue;
			}
			if (!ConfigFlags.isPlainText(address)) {
				refused.append(refused.length() == 0 ? "" : ", ").append(address);
				continue;
			}
			mModel.addEMail(address);
		}
		txtInput.setText(refused.toString());
		lblError.setText(refused.length() == 0 ? "" : "" + refused);
		updateButtons();
	}

	/** Removes the chosen addresses from the list. */
	private void removeSelected() {
		int[] rows = mList.getSelectedRows();
		for (int i = rows.length - 1; i >= 0; i--) {
			mModel.removeEMailAt(rows[i]);
		}
		mList.clearSelection();
		updateButtons();
	}

	private void removeAllEMails() {
		mModel.clear();
		updateButtons();
	}

	/** Add is enabled while the field holds text, Remove while rows are chosen, OK while the list holds any. */
	private void updateButtons() {
		String text = txtInput.getText();
		btnAdd.setEnabled(text != null && text.trim().length() != 0);
		btnRemove.setEnabled(mList.getSelectedRowCount() > 0);
		btnRemoveAll.setEnabled(mModel.getRowCount() > 0);
		if (mWindow != null) {
			mWindow.updateOKBtn(mModel.getRowCount() > 0);
		}
		repaint();
	}

	private void relayout() {
		int width = getWidth();
		int height = getHeight();
		mCard.setBounds(2, 2, width - 4, height - 4);
		lblCaption.setBounds(10, 26, width - 24, 18);
		txtInput.setBounds(10, 46, width - 110, 22);
		btnAdd.setBounds(width - 94, 46, 73, 21);
		lblError.setBounds(10, 70, width - 24, 16);
		mListScroll.setBounds(10, 88, width - 110, Math.max(30, height - 100));
		btnRemove.setBounds(width - 94, 88, 73, 21);
		btnRemoveAll.setBounds(width - 94, 114, 73, 21);
	}

	private void setRollover(int row) {
		if (row == mRolloverRow) {
			return;
		}
		EMailInfo old = mModel.getEMailInfoAt(mRolloverRow);
		if (old != null) {
			old.setRollOver(false);
		}
		EMailInfo info = mModel.getEMailInfoAt(row);
		if (info != null) {
			info.setRollOver(true);
		}
		mRolloverRow = row;
		mList.repaint();
	}

	// accessors of the content's own parts and listeners

	static JEmailBox getInputField(AddEmailContent content) {
		return content.txtInput;
	}

	static JEmailBox getTxtInput(AddEmailContent content) {
		return content.txtInput;
	}

	static MessengerButton getSendButton(AddEmailContent content) {
		return content.btnAdd;
	}

	static MessengerButton getBtnAdd(AddEmailContent content) {
		return content.btnAdd;
	}

	static void refreshState(AddEmailContent content) {
		content.updateButtons();
	}

	static void updateButtons(AddEmailContent content, KeyEvent event) {
		content.updateButtons();
	}

	static void addTypedEMails(AddEmailContent content) {
		content.addTypedEMails();
	}

	static void removeSelected(AddEmailContent content) {
		content.removeSelected();
	}

	static void removeAllEMails(AddEmailContent content) {
		content.removeAllEMails();
	}

	static void setRollover(AddEmailContent content, Point point) {
		content.setRollover(content.mList.rowAtPoint(point));
	}

	static void handlePress(AddEmailContent content, Point point) {
		content.updateButtons();
	}

	static void handleExit(AddEmailContent content) {
		content.setRollover(-1);
	}

	static void onFocusGained(AddEmailContent content) {
		content.lblError.setText("");
	}

	static void relayout(AddEmailContent content) {
		content.relayout();
	}
}
