package arel;

import arel.registry.Registry;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;

/**
 * The second step of the "find friends" page: the friends the search found, to be checked for an
 * invitation, and the subject and text of the invitation e-mail. The page hears whether any friend
 * is checked ({@link ICStateListener}).
 */
public class InviteContactsPanel extends JPanel implements CheckContactListener {

	private FriendsListPanel mFriendsList = null;
	private MessengerLabel lblSelectAll = null;
	private MessengerLabel lblSubject = null;
	private MessengerLabel lblMessage = null;
	private JTextFieldExt txtSubject = null;
	private JTextPane txtMessage = null;
	private JScrollPane mMessageScroll = null;
	private JPanel mMessagePanel = null;
	private ICStateListener mICStateListener = null;
	private boolean mAllSelected = false;

	public InviteContactsPanel() {
		super(new BorderLayout(0, 6));
		try {
			setBackground(Theme.PANEL_BACKGROUND);
			setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));

			mFriendsList = new FriendsListPanel((short) 0);
			mFriendsList.setCheckContactListener(this);
			add(mFriendsList, BorderLayout.CENTER);

			mMessagePanel = new JPanel(null);
			mMessagePanel.setOpaque(false);
			mMessagePanel.setPreferredSize(new java.awt.Dimension(400, 120));
			add(mMessagePanel, BorderLayout.SOUTH);

			lblSelectAll = new InviteContactsPanelSelectAllLabel(this, "", null, getApplicationKey());
			lblSelectAll.setForeground(Theme.LINK_FOREGROUND);
			lblSelectAll.addMouseListener(new InviteContactsMouseListener(this));
			mMessagePanel.add(lblSelectAll);

			lblSubject = new MessengerLabel("", null, getApplicationKey());
			lblSubject.setFont(Theme.DEFAULT_FONT);
			mMessagePanel.add(lblSubject);

			txtSubject = new InviteContactsPanelSubjectField(this);
			txtSubject.setFont(Theme.DEFAULT_FONT);
			txtSubject.addKeyListener(new InviteContactsKeyAdapter(this));
			mMessagePanel.add(txtSubject);

			lblMessage = new MessengerLabel("", null, getApplicationKey());
			lblMessage.setFont(Theme.DEFAULT_FONT);
			mMessagePanel.add(lblMessage);

			txtMessage = new InviteContactsPanelMessagePane(this, new DefaultStyledDocument());
			txtMessage.setFont(Theme.DEFAULT_FONT);
			mMessageScroll = new JScrollPane(txtMessage);
			mMessageScroll.setBorder(BorderFactory.createLineBorder(Color.GRAY));
			mMessagePanel.add(mMessageScroll);

			addComponentListener(new InviteContactsResizeAdapter(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getApplicationKey() {
		return "";
	}

	public void setICStateListener(ICStateListener listener) {
		mICStateListener = listener;
	}

	/** Whether any friend is checked: the next step may be taken then. */
	public void updateCheckedContact(boolean checked) {
		if (mICStateListener != null) {
			mICStateListener.setNextStepEnabled(checked);
		}
	}

	/** Shows the friends found in these accounts ({@link EmailAccount}) or rows. */
	public void showFoundedFriends(ArrayList results, InviteContactsBatch batch) {
		mFriendsList.showResults(results, batch);
	}

	/** The friends checked for an invitation ({@link ImportContactsItem}). */
	public ArrayList getSelectedFriends() {
		ArrayList selected = mFriendsList.getSelectedItems();
		return selected == null ? new ArrayList() : selected;
	}

	public int getFriendsCount() {
		return mFriendsList.getResultsCount();
	}

	public String getEMailSubject() {
		return txtSubject.getText();
	}

	public String getEMailText() {
		return txtMessage.getText();
	}

	/** The language of the invitation: the program's. */
	public String getInvitationLanguage() {
		try {
			return Registry.getRegistry().getLanguage();
		} catch (Exception e) {
			return null;
		}
	}

	/** The page is shown anew: no friends, no text. */
	public void initViewOnVisibleState() {
		try {
			mAllSelected = false;
			mFriendsList.onInitView();
			txtSubject.setText("");
			txtMessage.setText("");
		} catch (Exception e) {
		}
	}

	public void applyLanguage() {
		for (int i = 0; i < mMessagePanel.getComponentCount(); i++) {
			Component component = mMessagePanel.getComponent(i);
			if (component instanceof LanguageListener) {
				((LanguageListener) component).changeLanguage(getApplicationKey());
			}
		}
	}

	public void closeAllThreads() {
		mFriendsList.closeAllThreads();
	}

	public void relayout() {
		try {
			int width = mMessagePanel.getWidth();
			lblSelectAll.setBounds(0, 0, 120, 16);
			lblSubject.setBounds(0, 22, 70, 20);
			txtSubject.setBounds(72, 22, width - 72, 20);
			lblMessage.setBounds(0, 46, 70, 20);
			mMessageScroll.setBounds(72, 46, width - 72, 70);
		} catch (Exception e) {
		}
	}

	// accessors of the panel's own components and listeners

	static JTextFieldExt getTextInput(InviteContactsPanel panel) {
		return panel.txtSubject;
	}

	static JTextFieldExt getTxtSubject(InviteContactsPanel panel) {
		return panel.txtSubject;
	}

	static JTextPane getMessageInput(InviteContactsPanel panel) {
		return panel.txtMessage;
	}

	static void onMouseEntered(InviteContactsPanel panel) {
		panel.lblSelectAll.setCursor(Theme.HAND_CURSOR);
	}

	static void onMouseExited(InviteContactsPanel panel) {
		panel.lblSelectAll.setCursor(Theme.DEFAULT_CURSOR);
	}

	/** The "select all" link: checks every friend, or, when all are, none. */
	static void onMouseReleased(InviteContactsPanel panel) {
		panel.mAllSelected = !panel.mAllSelected;
		if (panel.mAllSelected) {
			panel.mFriendsList.selectAllRows();
		} else {
			panel.mFriendsList.deselectAllRows();
		}
		panel.updateCheckedContact(panel.getSelectedFriends().size() > 0);
	}
}
