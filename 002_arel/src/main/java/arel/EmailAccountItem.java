package arel;

import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One account of the "find friends" page: a mail service of the list, or an address the user typed
 * in (type -1). Its state says what its row shows: 0 the service's name, 4 the fields for the
 * address and password (5 with "fill in the data", 3 with "wrong address or password", 2 the
 * service could not be reached), 6 the search runs, 1 the search is done.
 */
public class EmailAccountItem {

	private final String mLabel;
	private final ImageIcon mImgAccount;
	private final byte mAccountType;
	private short mItemState = 0;
	private EmailAccount mRequest = null;
	private EmailItemListener mListener = null;
	private LoginPanel mLoginPanel = null;
	private JPanel mLabelPanel = null;
	private JLabel mStateLabel = null;

	/** Whether the user may still check or uncheck the account. */
	public boolean isEnabled = true;
	public boolean isSelected = false;
	/** The login name the account is filled in with by default. */
	public String mloginName = null;

	public EmailAccountItem(String label, ImageIcon imgAccount, byte accountType) {
		mLabel = label;
		mImgAccount = imgAccount;
		mAccountType = accountType;
	}

	public byte getAccountType() {
		return mAccountType;
	}

	public ImageIcon getImgAccount() {
		return mImgAccount;
	}

	public short getItemState() {
		return mItemState;
	}

	public void setItemState(short state) {
		mItemState = state;
		isEnabled = state != 6 && state != 1;
	}

	public EmailAccount getRequest() {
		return mRequest;
	}

	public void setRequest(EmailAccount request) {
		mRequest = request;
	}

	public void setEmailAccountTableItemListener(EmailItemListener listener) {
		mListener = listener;
	}

	EmailItemListener getEmailAccountTableItemListener() {
		return mListener;
	}

	/** Enter was pressed in the account's fields. */
	public void occurEnterKeyEvent() {
		if (mListener != null) {
			mListener.enterKeyEventHasReleased();
		}
	}

	/** The account of an address typed in: the address is all it has. */
	public EmailAccount setManualMailRequestInfo() {
		EmailAccount account = new EmailAccount(this);
		account.setDisplayName(mLabel);
		account.setUsername(mLabel);
		mRequest = account;
		return account;
	}

	/** Back to its first state: unchecked, no data. */
	public void init() {
		setItemState((short) 0);
		isSelected = false;
		mRequest = null;
		if (mLoginPanel != null) {
			mLoginPanel.reset();
		}
	}

	/** What the account's row shows in its state. */
	public JPanel getPanel() {
		switch (mItemState) {
		case 2:
		case 3:
		case 4:
		case 5:
			if (mLoginPanel == null) {
				mLoginPanel = new LoginPanel(this, getMailDomains());
			}
			mLoginPanel.setLoginPanelMode(mItemState);
			return mLoginPanel;
		default:
			if (mLabelPanel == null) {
				mLabelPanel = new JPanel(new BorderLayout());
				mLabelPanel.setOpaque(true);
				mStateLabel = new JLabel(mLabel);
				mStateLabel.setForeground(Color.WHITE);
				mStateLabel.setFont(Theme.DEFAULT_FONT);
				mLabelPanel.add(mStateLabel, BorderLayout.CENTER);
			}
			return mLabelPanel;
		}
	}

	/** The height of the row in the account's state. */
	public int getPanelHeightSize() {
		switch (mItemState) {
		case 3:
		case 5:
			return 80;
		case 2:
		case 4:
			return 55;
		default:
			return 50;
		}
	}

	/** The mail domains of the account's service (its address ends in one of them), or null. */
	private ArrayList getMailDomains() {
		Object[] row = ImportContactsPanel.getService(mAccountType);
		if (row == null || ((String[]) row[3]).length == 0) {
			return null;
		}
		ArrayList domains = new ArrayList();
		String[] names = (String[]) row[3];
		for (int i = 0; i < names.length; i++) {
			domains.add(names[i]);
		}
		return domains;
	}
}
