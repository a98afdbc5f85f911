/*
 * Panel showing call history under the inherited title bar. Its content area switches between a
 * history book and an empty-history message. The constructor registers both panes with a
 * ContentViewLayout under embedded names and shows the book. Showing the panel reloads history
 * from Registry and subscribes a listener; hiding it unsubscribes and clears the book.
 * updateHistory retitles the panel and picks a pane by whether the list is empty.
 */
package arel.ui;

import arel.LanguageManager;
import arel.registry.HistoryAdapter;
import arel.registry.Registry;

import java.util.ArrayList;

import javax.swing.JPanel;

class PhoneArea$PhoneHistoryPanel extends PhoneArea$PhoneHelpPanel {

	/**
	 * Six embedded strings: the book pane name, the fallback title, the message pane name, the
	 * title key, the message text and the message key.
	 */
	private static final String[] historyStrings;

	static {
		String[] _strings = new String[6];
		_strings[0] = "";
		_strings[1] = "";
		_strings[2] = "";
		_strings[3] = "";
		_strings[4] = "";
		_strings[5] = "";

		for (int i = 0; i < _strings.length; i++) {
			_strings[i] = decode(_strings[i].toCharArray());
		}
		historyStrings = _strings;
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(char[] chars) {
		// Same in-place scheme as the parent's decode, but with a different key.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 64;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 51;
					break;
				default:
					key = 40;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	final PhoneArea area;

	private PhoneHistoryBook mPhoneHistoryBook = null;
	private HistoryAdapter mHistoryListener = null;
	private PhoneArea$PhoneMessage mPhoneMessage = null;
	private ContentViewLayout viewPanes = new ContentViewLayout();
	private JPanel mContentView = null;
	private JPanel mMessagePanel = null;

	/**
	 * The first argument is stored and shared with the parent, listener and message; the second
	 * goes only to PhoneHistoryBook.
	 */
	public PhoneArea$PhoneHistoryPanel(PhoneArea area, PhoneArea phonearea) {

		super(area, historyStrings[1],
					historyStrings[3], PhoneArea.mHistoryDialerType);
		this.area = area;
		try {
			mHistoryListener = new PhoneHistoryListener(this, area);

			mContentView = new JPanel();
			mContentView.setLayout(viewPanes);
			mContentView.setOpaque(false);
			add(mContentView);

			// History Book
			mPhoneHistoryBook = new PhoneHistoryBook(phonearea);
			// Each pane is registered with the layout and added to mContentView under the same
			// name, which show looks up later.
			viewPanes.setPane(
					mPhoneHistoryBook, historyStrings[0]);
			mContentView.add(
					mPhoneHistoryBook, historyStrings[0]);

			// Message
			mMessagePanel = new JPanel();
			mMessagePanel.setLayout(null);
			mMessagePanel.setOpaque(false);
			mPhoneMessage = new PhoneArea$PhoneMessage(area);
			mPhoneMessage.setMessageText(
					historyStrings[4], historyStrings[5], getApplicationKey());
			mMessagePanel.add(mPhoneMessage);
			viewPanes.setPane(
					mMessagePanel, historyStrings[2]);
			mContentView.add(
					mMessagePanel, historyStrings[2]);

			viewPanes.show(mContentView, historyStrings[0]);

			// Lays out children once now; later sizes come from the inherited resize listener.
			resize();
		} catch (Exception e) {
		}
	}

	protected void onCloseHelpPanelClicked() {
		area.closeHelpPanel((short) 3);
	}

	protected void resize() {

		try {
			super.resize();
			// The content area sits below the 26-pixel header, inset 4 on each side and 2 at the
			// bottom. For example, a 220 by 300 panel gives 212 by 272, and the 183-wide message
			// is centred at x (212 - 183) / 2 = 14.
			int height = getHeight() - 26 - 2;
			int width = getWidth() - 4 - 4;

			mContentView.setBounds(4, 26, width, height);
			mMessagePanel.setBounds(0, 0, width, height);
			mPhoneHistoryBook.setBounds(0, 0, width, height);
			mPhoneMessage.setBounds((width - 183) / 2, 20, 183, 50);

		} catch (Exception e) {
		}
	}

	/**
	 * After the parent updates the title and tooltip, the message and the book are refreshed too.
	 */
	public void changeLanguage(String baseKey) {
		try {
			super.changeLanguage(baseKey);

			mPhoneMessage.setMessageText(
					historyStrings[4], historyStrings[5], this.getApplicationKey());
			mPhoneHistoryBook.applyLanguage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Showing reloads history, then subscribes and returns before the clear step. Hiding
	 * unsubscribes and clears the book.
	 */
	public void setVisible(boolean visible) {
		int state = RDialog.sStateFlag;
		try {
			super.setVisible(visible);
			if (state == 0) {
				if (visible) {
					updateHistory();
					Registry.getRegistry().addHistoryListener(
							mHistoryListener);
					if (state == 0) {
						return;
					}
				}
				Registry.getRegistry().removeHistoryListener(
						mHistoryListener);
			}
			mPhoneHistoryBook.clearResults();
		} catch (Exception e) {}
	}

	public void updateHistory() {
		try {
			updateHistory(Registry.getRegistry().getHistoryPhoneBook());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The title falls back to the embedded title when its translation is null or blank. A null or
	 * empty list selects the message pane; otherwise the book is filled and shown.
	 */
	public void updateHistory(ArrayList history) {
		int state = RDialog.sStateFlag;
		try {
			String translated =LanguageManager.getInstance().translate(
					historyStrings[3], getApplicationKey());
			String title = translated;
			if (state == 0) {
				if ((translated==null) || ((translated = translated.trim()) != null && state != 0) || translated.length() == 0) {
					title = historyStrings[1];
				}
			}
			lblTitle.setText(title);

			if (state == 0) {
				if (history != null && history.size() != 0) {
					mPhoneHistoryBook.showContentPhoneHistory(
							history);
					viewPanes.show(
							mContentView, historyStrings[0]);
				} else {
					viewPanes.show(
							mContentView, historyStrings[2]);
					mPhoneMessage.repaint();
				}
			}
			if (state != 0) {
				mPhoneHistoryBook.showContentPhoneHistory(
						history);
				viewPanes.show(
						mContentView, historyStrings[0]);
			}
			mContentView.repaint();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected void close() {
		try {
			// The parent's close runs first, removing children, before the book is destroyed and
			// references are dropped.
			super.close();
			if (RDialog.sStateFlag == 0) {
				if (mPhoneHistoryBook != null) {
					mPhoneHistoryBook.destroy();
				}
				mPhoneHistoryBook = null;
				mHistoryListener = null;
				mPhoneMessage = null;
				viewPanes = null;
				mContentView = null;
			}
			mMessagePanel = null;
		} catch (Exception e) {}
	}
}
