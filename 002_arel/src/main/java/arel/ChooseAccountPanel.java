package arel;

import arel.ui.ContentViewLayout;
import arel.ui.JEmailBox;
import arel.ui.LineMessage;
import arel.ui.MessengerLabel;
import arel.ui.MessengerScrollBarUI;
import arel.ui.MessengerTextArea;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ChooseAccountPanel extends JPanel {
	private static final long serialVersionUID = 3008837046167494765L;
	private MessengerLabel lblTitle = null;
	private MessengerLabel lblSelectAccount = null;
	private JPanel mCaption = null;
	private JPanel mContent = null;
	private MessengerTextArea txtTypeEmail = null;
	private JEmailBox txtEMailField = null;
	private LineMessage mAccountErrorMessage = null;
	private LineMessage mManualErrorMessage = null;
	private LineMessage mPrivacyNote = null;
	private ContentViewLayout viewPanes = new ContentViewLayout();
	private JPanel mBottomPane = null;
	private EmailAccountListPanel mEmailAccountListTable = null;
	private JScrollPane mEmailAccountScrollPane = null;
	private ImportContactsTabPanel mImportContactsTabPanel = null;
	private ArrayList mManualEmailAccountItemlList = null;
	private short mErrorMsgType = 0;
	private ArrayList<String> mErrorAccountName = null;
	private static final String[] strings;
	static {
		strings = new String[26];
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[0] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[1] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[2] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[3] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[4] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[5] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[6] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[7] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[8] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[9] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[10] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[11] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[12] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[13] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[14] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[15] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[16] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[17] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[18] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[19] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[20] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[21] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[22] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[23] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[24] = k;
			}
		}
		{
			String s = "";
			String k = s;
			char[] c = k.toCharArray(); {
				for (int x = 0, len = c.length; x < len; x++)
					c[x] ^= "j'\u0002$k".charAt(x % 5);
				k = (new String(c)).intern();
				strings[25] = k;
			}
		}
	}
	public ChooseAccountPanel(ImportContactsTabPanel mImportContactsTabPanel) {
		this.mImportContactsTabPanel = mImportContactsTabPanel;
		init();
	}
	private void init() {
		try {
			setLayout(new BorderLayout());
			setBackground(Theme.BACKGROUND_COLOR);
			setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));
			mCaption = new JPanel();
			mCaption.setOpaque(false);
			mCaption.setLayout(null);
			mCaption.setSize(400, 50);
			mCaption.setPreferredSize(new Dimension(400, 50));
			add(mCaption, strings[15]);
			mContent = new JPanel();
			mContent.setOpaque(false);
			mContent.setLayout(new BorderLayout());
			mContent.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY, 1), BorderFactory.createLineBorder(Theme.BACKGROUND_COLOR, 1)));
			add(mContent, strings[16]);
			mEmailAccountListTable = new EmailAccountListPanel();
			mEmailAccountScrollPane = new JScrollPane(mEmailAccountListTable);
			mEmailAccountScrollPane.getVerticalScrollBar().setUI(new MessengerScrollBarUI(10));
			mEmailAccountScrollPane.getVerticalScrollBar().setBackground(Theme.SCROLLBAR_COLOR);
			mEmailAccountScrollPane.getVerticalScrollBar().setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, Theme.LIST_COLOR));
			mEmailAccountScrollPane.getHorizontalScrollBar().setUI(new MessengerScrollBarUI(10));
			mEmailAccountScrollPane.getHorizontalScrollBar().setBackground(Theme.SCROLLBAR_COLOR);
			mEmailAccountScrollPane.setBackground(Theme.CAPTION_COLOR);
			mEmailAccountScrollPane.getViewport().setBackground(Theme.LIST_COLOR);
			mEmailAccountScrollPane.setBorder(BorderFactory.createLineBorder(Theme.LIST_COLOR));
			mEmailAccountScrollPane.setViewportBorder(null);
			mContent.add(mEmailAccountScrollPane, strings[16]);
			mPrivacyNote = new LineMessage();
			mPrivacyNote.setSize(514, 32);
			mPrivacyNote.setPreferredSize(new Dimension(514, 32));
			mPrivacyNote.showMessage(strings[14], strings[11], getApplicationKey(), ImageResources.getIcon(ImageResources.PRIVACY_NOTE_ICON), false, null, Theme.TEXT_COLOR, Theme.BACKGROUND_COLOR, false);
			mPrivacyNote.setMessageParent(this);
			mPrivacyNote.setOpaque(false);
			mPrivacyNote.setShadeForeground(null);
			mPrivacyNote.setFont(Theme.DEFAULT_FONT);
			mContent.add(mPrivacyNote, strings[17]);
			mPrivacyNote.setFocusable(false);
			lblTitle = new MessengerLabel(strings[9], strings[10], getApplicationKey());
			lblTitle.setForeground(Theme.TITLE_COLOR);
			lblTitle.setFont(Theme.TITLE_FONT);
			mCaption.add(lblTitle);
			lblSelectAccount = new MessengerLabel(strings[12], strings[18], getApplicationKey());
			lblSelectAccount.setForeground(Theme.TEXT_COLOR);
			lblSelectAccount.setFont(Theme.DEFAULT_FONT);
			mCaption.add(lblSelectAccount);
			mBottomPane = new JPanel();
			mBottomPane.setLayout(viewPanes);
			mBottomPane.setOpaque(false);
			add(mBottomPane, strings[17]);
			JPanel mFoldingPanel = new JPanel();
			mFoldingPanel.setOpaque(false);
			mFoldingPanel.setLayout(null);
			mFoldingPanel.setPreferredSize(new Dimension(400, 120));
			viewPanes.setPane(mFoldingPanel, "");
			mBottomPane.add(mFoldingPanel, "");
			JPanel mUnFoldingPanel = new JPanel() {
				private static final long serialVersionUID = -669697381733215958L;
				@Override
				public void paintComponent(Graphics g) {
					try {
						int w = getWidth();
						int h = getHeight();
						int ow = 400;
						int oh = 100;
						int dx = (w - ow) / 2;
						int dy = (h - oh) / 2;
						g.setColor(Color.LIGHT_GRAY);
						g.fillRoundRect(dx, dy, ow, oh, 20, 20);
						super.paintComponent(g);
					} catch (Exception e) {
					}
				}
			};
			mUnFoldingPanel.setOpaque(false);
			mUnFoldingPanel.setLayout(null);
			mUnFoldingPanel.setPreferredSize(new Dimension(400, 120));
			viewPanes.setPane(mUnFoldingPanel, "");
			mBottomPane.add(mUnFoldingPanel, "");
			txtTypeEmail = new MessengerTextArea(strings[13], strings[19], getApplicationKey());
			txtTypeEmail.setOpaque(false);
			txtTypeEmail.setFocusable(false);
			txtTypeEmail.setEditable(false);
			txtTypeEmail.setForeground(Theme.TEXT_COLOR);
			txtTypeEmail.setFont(Theme.DEFAULT_FONT);
			mFoldingPanel.add(txtTypeEmail);
			txtEMailField = new JEmailBox() {
				private static final long serialVersionUID = 8049248276355616692L;
				@Override
				public void paste() {
					super.paste();
					try {
						String address = txtEMailField.getText();
						if (address == null) {
							return;
						}
						// pasted text is cut to at most 200 characters
						if (address.length() > 200) {
							address = address.substring(0, 200);
							txtEMailField.setText(address);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			txtEMailField.setForeground(Color.BLACK);
			txtEMailField.setCaretColor(Color.BLACK);
			txtEMailField.setFont(Theme.INPUT_FONT);
			txtEMailField.setBackground(Theme.INPUT_BACKGROUND);
			txtEMailField.setBorder(Theme.INPUT_BORDER);
			txtEMailField.setSeparatorAllowed(true);
			txtEMailField.addKeyListener(new ChooseAccountKeyListener(this));
			txtEMailField.addFocusListener(new ChooseAccountFocusListener(this));
			mFoldingPanel.add(txtEMailField);
			mAccountErrorMessage = new LineMessage();
			mAccountErrorMessage.setSize(400, 24);
			mAccountErrorMessage.setMessageParent(this);
			mAccountErrorMessage.setFont(Theme.DEFAULT_FONT);
			mFoldingPanel.add(mAccountErrorMessage);
			mAccountErrorMessage.setFocusable(false);
			mManualErrorMessage = new LineMessage();
			mManualErrorMessage.setSize(400, 24);
			mManualErrorMessage.setMessageParent(this);
			mManualErrorMessage.setFont(Theme.DEFAULT_FONT);
			mFoldingPanel.add(mManualErrorMessage);
			mManualErrorMessage.setFocusable(false);
			clearErrorAccount();
			addComponentListener(new AccountPanelResizeListener(this));
			resize();
			setEMailServerList(EmailRequestItem2.getEmailServers());
		} catch (Exception e) {
		}
	}
	private void onEMailTyped(KeyEvent e) {
		try {
			String address = txtEMailField.getText();
			if (address != null && address.trim().length() != 0) {
				mImportContactsTabPanel.setNextStepEnabled(true);
			} else {
				txtEMailField.setBackground(Theme.INPUT_BACKGROUND);
				mManualErrorMessage.setVisible(false);
				mImportContactsTabPanel.setNextStepEnabled(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public boolean isTextEMailFieldEmpty() {
		try {
			String address = txtEMailField.getText();
			if (address == null) {
				return false;
			}
			address = address.trim();
			int len = address.length();
			if (len != 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	public ArrayList getFoundedManualItemRequest() {
		ArrayList requests = null;
		try {
			if (mManualEmailAccountItemlList != null) {
				requests = new ArrayList();
				for (int i = 0; i < mManualEmailAccountItemlList.size(); i++) {
					Object itemObj = mManualEmailAccountItemlList.get(i);
					if (itemObj != null && itemObj instanceof EmailAccountItem) {
						EmailAccountItem item = (EmailAccountItem)itemObj;
						requests.add(item.getRequest());
					}
				}
			}
		} catch (Exception ex) {
		}
		return requests;
	}
	public ArrayList getInsertedManualEMails() {
		try {
			if (mManualEmailAccountItemlList != null) {
				mManualEmailAccountItemlList.clear();
				mManualEmailAccountItemlList = null;
			}
			mManualEmailAccountItemlList = new ArrayList();
			boolean notStandardEMail = false;
			boolean doubleEMail = false;
			ArrayList insertedEMails = new ArrayList();
			String plainText = txtEMailField.getText();
			if (plainText != null && plainText.trim().length() != 0) {
				StringTokenizer tokenizer = new StringTokenizer(plainText, "");
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					if (token == null || token.trim().length() == 0) {
						continue;
					}
					if (!ConfigFlags.isPlainText(token.trim())) {
						notStandardEMail = true;
						continue;
					}
					if (insertedEMails.contains(token.trim())) {
						doubleEMail = true;
						continue;
					}
					EmailAccountItem item = new EmailAccountItem(token.trim(), null, (byte) -1);
					item.setEmailAccountTableItemListener(mImportContactsTabPanel);
					mManualEmailAccountItemlList.add(item);
					insertedEMails.add(token.trim());
				}
				if (notStandardEMail) {
					showNotStandardEMailMessage();
				} else if (doubleEMail) {
					showDoubleEMailMessage();
				}
			}
		} catch (Exception e) {
		}
		return mManualEmailAccountItemlList;
	}
	public boolean isInsertedManualEMailsValid() {
		boolean validEMail = true;
		try {
			String plainText = txtEMailField.getText();
			if (plainText == null) {
				return validEMail;
			}
			if (plainText.trim().length() != 0) {
				StringTokenizer tokenizer = new StringTokenizer(plainText, "");
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					if (token == null || token.trim().length() == 0) {
						continue;
					}
					if (!ConfigFlags.isPlainText(token.trim())) {
						validEMail = false;
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return validEMail;
	}
	private void showNotStandardEMailMessage() {
		try {
			String msg = LanguageManager.getInstance().translate(strings[6], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = strings[5];
			}
			String message = msg;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void showDoubleEMailMessage() {
		try {
			String msg = LanguageManager.getInstance().translate(strings[7], getApplicationKey());
			if (msg == null || msg.trim().length() == 0) {
				msg = strings[8];
			}
			String message = msg ;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public ArrayList getFoundedItemRequest() {
		return mEmailAccountListTable.getFoundedItemRequest();
	}
	public ArrayList getSelectedItems() {
		try {
			return mEmailAccountListTable.getSelectedRows();
		} catch (Exception e) {
		}
		return null;
	}
	public int getSelectedItemCount() {
		try {
			return mEmailAccountListTable.getSelectedItemCount();
		} catch (Exception e) {
		}
		return 0;
	}
	public void setEMailServerList(EmailRequestItem2[] emailServers) {
		try {
			mEmailAccountListTable.clearAllItems();
			if (emailServers == null) {
				return;
			}
			ArrayList list = new ArrayList();
			for (int i = 0; i < emailServers.length; i++) {
				EmailRequestItem2 ms = emailServers[i];
				EmailAccountItem item = new EmailAccountItem(ms.getLabel(), ms.getLargeIcon(), ms.getTypeId());
				item.setEmailAccountTableItemListener(mImportContactsTabPanel);
				list.add(item);
			}
			mEmailAccountListTable.setEmailAccountList(list);
		} catch (Exception e) {
		}
	}
	public short getEmailItemState(byte id) {
		try {
			return mEmailAccountListTable.getItemState(id);
		} catch (Exception e) {
		}
		return -1;
	}
	public void updateEmailItemState(byte id) {
		try {
			mEmailAccountListTable.updateItem(id);
			short state = getEmailItemState(id);
			String value = ServeTypeFormatter.format(id);
			switch(state) {
			case 2 :
				showAccountErrorMessage(value, ChooseAccountPanel.FAILED_TO_ACCESS_ERROR_MESSAGE);
				break;
			case 3 :
				showAccountErrorMessage(value, ChooseAccountPanel.INCORRECT_DETAILS_ERROR_MESSAGE);
				break;
			case 5 :
				showAccountErrorMessage(value, ChooseAccountPanel.FILL_REQUIRED_DATA_MESSAGE);
				break;
			default :
			}
		} catch (Exception e) {
		}
	}
	public boolean isAllRequestedReady() {
		try {
			boolean itemsOkay = mEmailAccountListTable.isAllItemRequestedDone();
			boolean manualsOkay = isInsertedManualEMailsValid();
			if (!manualsOkay) {
				showManualFillRequiredDataMessage();
			} 
			if (!itemsOkay || !manualsOkay) {
				return false;
			}
			return true;
		} catch (Exception e) {
		}
		return false;
	}
	public void setUserDefaultEmailServer(short emailServerId, String userName, String emailAddress) {
		try {
			if (mEmailAccountListTable == null) {
				return;
			}
			mEmailAccountListTable.setUserDefaultEmailServer(emailServerId, userName, emailAddress);
		} catch (Exception e) {
		}
	}
	private void resize() {
		try {
			int dx = 10;
			int innerWidth = getWidth() - 2 * dx;
			lblTitle.setBounds(0, 6, innerWidth, 18);
			lblSelectAccount.setBounds(0, 28, innerWidth, 16);
			mAccountErrorMessage.setBounds(0, 4, innerWidth, 24);
			txtTypeEmail.setBounds(0, 30, innerWidth, 44);
			txtEMailField.setBounds(0, 77, innerWidth, 22);
			mManualErrorMessage.setBounds(0, 100, innerWidth, 24);
		} catch (Exception e) {
		}
	}
	// accessors of the panel's listeners
	static JEmailBox getSearchFiled(ChooseAccountPanel panel) {
		return panel.txtEMailField;
	}

	static void handleKeyReleased(ChooseAccountPanel panel, KeyEvent e) {
		panel.onEMailTyped(e);
	}

	static ImportContactsTabPanel getTabPanel(ChooseAccountPanel panel) {
		return panel.mImportContactsTabPanel;
	}

	void updateBounds() {
		resize();
	}

	public String getApplicationKey() {
    	return strings[0];
    }
	private static final short FILL_REQUIRED_DATA_MESSAGE = 0x02;
	private static final short INCORRECT_DETAILS_ERROR_MESSAGE = 0x03;
	private static final short FAILED_TO_ACCESS_ERROR_MESSAGE = 0x04;
	public void showAccountErrorMessage(String messageDetail, short errorMessageType) {
		// different error kinds at once fall back to the general message
		if (mErrorMsgType == 0) {
			mErrorMsgType = errorMessageType;
		} else if (mErrorMsgType != errorMessageType) {
			mErrorMsgType = 0x01;
		} else {
			mErrorMsgType = errorMessageType;
		}
		if (mErrorAccountName == null) {
			mErrorAccountName = new ArrayList<String>();
		}
		if (!mErrorAccountName.contains(messageDetail)) {
			mErrorAccountName.add(messageDetail);
		}
		String messageDetails = getErrorAccountNames();
		switch (mErrorMsgType) {
		case FILL_REQUIRED_DATA_MESSAGE :
			showAccountFillRequiredDataMessage(messageDetails);
			break;
		case INCORRECT_DETAILS_ERROR_MESSAGE :
			showAccountIncorrectDetailsMessage(messageDetails);
			break;
		case FAILED_TO_ACCESS_ERROR_MESSAGE :
			showAccountFailedToAccessMessage(messageDetails);
			break;
		default :
			showAccountGeneralErrorMessage(messageDetails);
			break;
		}
	}
	private void showAccountFillRequiredDataMessage(String accountNames) {
		try {
			String message = LanguageManager.getInstance().translate(strings[2], getApplicationKey());
			if (message == null || message.trim().length() == 0) {
				message = strings[1];
			}
			message += accountNames;
			mAccountErrorMessage.showFailedMessage(message, null, getApplicationKey(), false, null, Theme2.errorColor, Theme2.highlightColor);
			mAccountErrorMessage.setVisible(true);
		} catch (Exception e) {
		}
	}
	private void showAccountIncorrectDetailsMessage(String accountNames) {
		try {
			String message = LanguageManager.getInstance().translate(strings[20], getApplicationKey());
			if (message == null || message.trim().length() == 0) {
				message = strings[21];
			}
			message += accountNames;
			mAccountErrorMessage.showFailedMessage(message, null, getApplicationKey(), false, null, Theme2.errorColor, Theme2.highlightColor);
			mAccountErrorMessage.setVisible(true);
		} catch (Exception e) {
		}
	}
	private void showAccountFailedToAccessMessage(String accountNames) {
		try {
			String message = LanguageManager.getInstance().translate(strings[3], getApplicationKey());
			if (message == null || message.trim().length() == 0) {
				message = strings[4];
			}
			message += accountNames;
			mAccountErrorMessage.showFailedMessage(message, null, getApplicationKey(), false, null, Theme2.errorColor, Theme2.highlightColor);
			mAccountErrorMessage.setVisible(true);
		} catch (Exception e) {
		}
	}
	private void showAccountGeneralErrorMessage(String accountNames) {
		try {
			String message = LanguageManager.getInstance().translate(strings[25], getApplicationKey());
			if (message == null || message.trim().length() == 0) {
				message = strings[24];
			}
			message += accountNames;
			mAccountErrorMessage.showFailedMessage(message, null, getApplicationKey(), false, null, Theme2.errorColor, Theme2.highlightColor);
			mAccountErrorMessage.setVisible(true);
		} catch (Exception e) {
		}
	}
	public void showManualFillRequiredDataMessage() {
		try {
			mManualErrorMessage.showFailedMessage(strings[22], strings[23], getApplicationKey(), false, null, Theme2.errorColor, Theme2.highlightColor);
			mManualErrorMessage.setVisible(true);
			txtEMailField.setBackground(Theme2.highlightColor);
		} catch (Exception e) {
		}
	}
	private void clearErrorAccount() {
		try {
			mErrorMsgType = 0;
			if (mAccountErrorMessage != null) {
				mAccountErrorMessage.setVisible(false);
			}
			if (mManualErrorMessage != null) {
				mManualErrorMessage.setVisible(false);
			}
			if (mErrorAccountName == null) {
				return;
			}
			mErrorAccountName.clear();
		} catch (Exception e) {
		}
	}
	private String getErrorAccountNames() {
		String errorAccountNames = "";
		try {
			if (mErrorAccountName == null) {
				return errorAccountNames;
			}
			if (mErrorAccountName.isEmpty()) {
				return errorAccountNames;
			}
			// strip the brackets of the list's string form
			errorAccountNames = mErrorAccountName.toString();
			errorAccountNames = errorAccountNames.substring(1, errorAccountNames.length() - 1);
		} catch (Exception e) {
		}
		return errorAccountNames;
	}
	public void clearFillRequiredDataMessage() {
		try {
			clearErrorAccount();
		} catch (Exception e) {
		}
	}
	public void initViewOnVisibleState() {
		try {
			txtEMailField.setText("");
			clearErrorAccount();
		} catch (Exception e) {
		}
	}
	public void resetItemViewToDefaults() {
		try {
			clearErrorAccount();
			mEmailAccountListTable.resetAllItems();
			mEmailAccountListTable.validate();
		} catch (Exception e) {
		}
	}
	public void applyLanguage() {
		try {
			if (mCaption == null) {
				return;
			}
			int cmpCount = mCaption.getComponentCount();
			if (cmpCount <= 0) {
				return;
			}
			for (int i = 0; i < mCaption.getComponentCount(); i++) {
				Component comp = mCaption.getComponent(i);
				if (comp instanceof LanguageListener) {
					((LanguageListener)comp).changeLanguage(getApplicationKey());
				}
			}
		} catch (Exception e) {
		}
	}
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}
	protected void close() {
		try {
			removeAll();
			mCaption = null;
			mContent = null;
			lblTitle = null;
			lblSelectAccount = null;
			txtTypeEmail = null;
			txtEMailField = null;
			mAccountErrorMessage = null;
			mManualErrorMessage = null;
			mPrivacyNote = null;
			if (viewPanes != null) {
				viewPanes.destroy();
			}
			viewPanes = null;
			mBottomPane = null;
		} catch (Exception e) {
		}
	}
}
