/*
 * A Swing panel that lists a message's receivers. It shows a label with the receiver count, a
 * delete button, a contact list and a text area for the message. The constructor stores the owning
 * SendFilesPanel and its language manager, then builds the children. The children are placed by
 * absolute bounds that resize recomputes from the panel size. Deleting receivers and changes to
 * the receivers feed back into SendFilesPanel, and applyLanguage re-translates every child and the
 * computed texts.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerLabel;
import arel.ui.ROptionalTextArea;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class ListReceivers extends JPanel implements ChangeLanguageListener, Theme {

	/**
	 * Taken from SendFilesPanel's static accessor; every translation here asks it for a key under
	 * getApplicationKey().
	 */
	private LanguageManager langAppServer = null;
	private MessengerLabel lblSendTo = null;
	private JButton btnDeleteReceiver = null;
	private SendFilesPanel sendFilesPanel = null;
	private ROptionalTextArea txtMessage = null;
	private ContactViewList mReceiverUsersList = null;

	/**
	 * Translation keys and their fallbacks, built once at class load; a fallback is used whenever
	 * a translation comes back null or blank.
	 */
	private static final String TOOLTIP_DELETE_RECEIVER_DEFAULT = decode("");
	private static final String TOOLTIP_DELETE_RECEIVER_KEY = decode("");
	private static final String TXT_MESSAGE_KEY = decode("");
	private static final String TXT_MESSAGE_DEFAULT = decode("");
	private static final String LBL_SEND_TO_MSG = decode("");
	private static final String APPLICATION_KEY = decode("");
	private static final String LBL_SEND_TO_REPLACER_STRING = decode("");
	private static final String LBL_SEND_TO_NO_RECEIVER = decode("");

	/**
	 * Decodes an XOR-obfuscated string constant.
	 */
	private static String decode(String value) {
		// Each character is XORed with one of five keys chosen by its index modulo 5, so index 7
		// uses key 101; running the result through again restores the input.
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 122;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 96;
					break;
				default:
					key = 89;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal constants share a single String instance.
		return new String(chars).intern();
	}

	public ListReceivers(SendFilesPanel sendFilesPanel) {

		super();

		// Failures are only printed, so a constructor error can leave the panel partly built.
		try {
			this.sendFilesPanel = sendFilesPanel;
			// With no layout manager, children sit only where resize puts them.
			setLayout(null);
			setBackground(Color.BLACK);
			langAppServer = SendFilesPanel.getLangAppServer();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {

		try {
			//Creates the label
			lblSendTo = new MessengerLabel();
			lblSendTo.setText(LBL_SEND_TO_MSG);
			// The translation key is set beside the literal text so the label can be re-translated
			// on a language change.
			lblSendTo.setTextKey(LBL_SEND_TO_MSG, getApplicationKey());
			lblSendTo.setForeground(Color.WHITE);
			add(lblSendTo);

			btnDeleteReceiver = new JButton() {
				public JToolTip createToolTip() {
					// This switches the shared ToolTipManager, so it affects tooltips across the
					// whole application, not just this button.
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);  //Lightweight tooltips
					return super.createToolTip();
				}
			};

			// Stays off until onReceiversChanged sees a positive count.
			btnDeleteReceiver.setEnabled(false);
			btnDeleteReceiver.setSize(40, 26);
			btnDeleteReceiver.setUI(new AnimatedButtonUI(btnDeleteReceiver, ImageResources.getResource(ImageResources.DELETE_RECEIVER_IMAGE), 40, 26, 0, 40, 80, 120, 80));
			add(btnDeleteReceiver);
			btnDeleteReceiver.addActionListener(new ListReceiversActionListener(this));

			//Init the main view
			mReceiverUsersList = new ContactViewList();
			mReceiverUsersList.setRosterType((short) 4);  //Set list type
			mReceiverUsersList.setCustomContactViewBackground(new Color(53, 53, 53));
			mReceiverUsersList.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(lightGrayColor),
					BorderFactory.createEmptyBorder(2, 1, 1, 1)));
			mReceiverUsersList.addListListener(new ContactListListener(this));
			mReceiverUsersList.addFocusListener(new ReceiversFocusListener(this)); //Add a focus listener

			add(mReceiverUsersList);

			//Init the text area where the user puts his message
			txtMessage = new ROptionalTextArea(TXT_MESSAGE_DEFAULT, TXT_MESSAGE_KEY,
					getApplicationKey());
			txtMessage.setCaretColor(TEXT_COLOR);
			txtMessage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(lightGrayColor),
					BorderFactory.createEmptyBorder(2, 1, 1, 1)));
			txtMessage.setBackground(darkTextColor);
			txtMessage.setFont(DEFAULT_FONT);
			txtMessage.setForeground(TEXT_COLOR);

			// The resize adapter keeps the bounds in step with later size changes; the resize()
			// call just below only uses the panel's size at construction time.
			addComponentListener(new ListReceiversResizeAdapter(this));
			add(txtMessage);
			resize();
			updateLabelSendTo();
			updateToolTips();
		} catch (Exception e) {
		}
	}

	public void updateLabelSendTo() {

		try {
			int countContacts = mReceiverUsersList.getContactInListCount();
			String strTemp = langAppServer.translate(LBL_SEND_TO_MSG, getApplicationKey());
			// A null or blank translation falls back to the no-receiver text.
			strTemp = (strTemp == null || strTemp.trim().length() == 0 ? LBL_SEND_TO_NO_RECEIVER : strTemp);
			// Three receivers give "3". A count below one gives an empty replacement, so the
			// placeholder just disappears.
			String countString = countContacts < 1 ? "" : "" + countContacts + ""; //$NON-NLS-2$
			// replaceAll reads the placeholder as a regular expression.
			strTemp = strTemp.replaceAll(LBL_SEND_TO_REPLACER_STRING, countString);
			lblSendTo.setText(strTemp);
		} catch (Exception e) {
		}
	}

	public ContactViewList getContactsView() {
		return mReceiverUsersList;
	}

	/**
	 * Returns the same list as getContactsView.
	 */
	public ContactViewList getViewContacts() {
		return mReceiverUsersList;
	}

	public String getTextMessage() {
		try {
			// Yields an empty string while the area holds no user-entered message or if the call
			// throws.
			return (txtMessage.wasEnteredMessage() ? txtMessage.getText() : "");
		} catch (Exception e) {
			return "";
		}
	}

	private void onDeleteReceiverClick() {
		try {
			ArrayList selectedReceiversViews = mReceiverUsersList.getSelectedViews();
			if (selectedReceiversViews != null) {
				// Loops over a copy, so removing contacts cannot change the list being iterated.
				selectedReceiversViews = (ArrayList) selectedReceiversViews.clone();
				ArrayList tempArray = new ArrayList();
				for (int i = 0; i < selectedReceiversViews.size(); i++) {
					ContactView contactView = (ContactView) selectedReceiversViews.get(i);
					String userName = contactView.getContact().getContact().getUserName();
					mReceiverUsersList.removeContact(userName);
					tempArray.add(contactView.getContact().getContact());
				}
				// The owning panel is told once, with all removed contacts, after the loop
				// finishes.
				sendFilesPanel.onRemoveContactsEvent(tempArray);
			} else {
				btnDeleteReceiver.setEnabled(false);
			}
			// Once the list is empty, nothing is left to delete.
			if (mReceiverUsersList.getContactInListCount() == 0)
				this.btnDeleteReceiver.setEnabled(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Relocates and rezises all components on the ListReceivers Panel
	 */
	private void resize() {

		try {
			int newHeight = getHeight();
			int newWidth = getWidth();

			// The label keeps a fixed position and size. The list fills the middle, and the text
			// area is pinned to the bottom 35 pixels.
			lblSendTo.setBounds(9, 10, 178, 20);

			btnDeleteReceiver.setBounds(newWidth - 40, 6, 30, 26);

			// For a 300x200 panel the button goes to x 260, the list to 8,37 at 284x125, and the
			// text area to 8,165 at 284x31.
			mReceiverUsersList.setBounds(8, 37, newWidth - 16, newHeight - 75);

			txtMessage.setBounds(8, newHeight - 35, newWidth - 16, 31);
		} catch (Exception e) {
		}
	}

	public String getApplicationKey() {
		return APPLICATION_KEY;
	}



	public void applyLanguage() {

		try {
			// Each child implementing LanguageListener re-translates itself. The label count and
			// the tooltip are then rebuilt, because they are composed from translations.
			if (getComponentCount() != 0) {
				for (int i = 0; i < this.getComponentCount(); i++) {
					Component component = getComponent(i);

					if (component instanceof LanguageListener) {
						LanguageListener languageComponent = (LanguageListener) component;
						languageComponent.changeLanguage(getApplicationKey());
					}
				}
			}

			updateLabelSendTo();
			updateToolTips();
			resize();
		} catch (Exception e) {
		}
	}

	private void updateToolTips() {

		try {
			String strTemp = langAppServer.translate(TOOLTIP_DELETE_RECEIVER_KEY, getApplicationKey());
			// Same fallback rule as the label: a null or blank translation uses the default
			// tooltip.
			strTemp = (strTemp == null || strTemp.trim().length() == 0 ? TOOLTIP_DELETE_RECEIVER_DEFAULT : strTemp);
			btnDeleteReceiver.setToolTipText(strTemp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Releases the children and drops the references when the panel is finalized.
		close();
	}

	private void close() {
		try {
			removeAll();
			lblSendTo = null;
			btnDeleteReceiver = null;
			sendFilesPanel = null;
			txtMessage = null;
			mReceiverUsersList = null;
		} catch (Exception e) {
		}
	}

	/** The delete button: the selected receivers leave the list. */
	void refreshReceivers() {
		// Package-level hook that runs the private delete logic.
		onDeleteReceiverClick();
	}

	/** The receivers changed: delete is on while there are receivers, Send while there are files too. */
	void onReceiversChanged(int count) {
		try {
			// The delete button is on only while there are receivers. SendFilesPanel then
			// refreshes its own control states.
			btnDeleteReceiver.setEnabled(count > 0);
			updateLabelSendTo();
			sendFilesPanel.updateUIStates();
		} catch (Exception e) {
		}
	}

	static void refresh(ListReceivers receivers) {
		// Static entry point so a helper such as the resize adapter can trigger the private
		// layout.
		receivers.resize();
	}

	static JButton getBtnDeleteReceiver(ListReceivers receivers) {
		return receivers.btnDeleteReceiver;
	}
}
