/*
 * Side panel with a fixed size and absolute layout that holds one phone-book button. The button
 * label is translated text followed by an entry count. The constructor stores the owner, fetches
 * the language manager and runs init, which must create the button before setButtonsText touches
 * it. Count updates arrive through fireNumPhoneEntriesChanged; applyLanguage forwards language
 * changes to child LanguageListeners and then rebuilds the label.
 */
package arel;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class MPBList extends JPanel implements AppConfig,
		PhoneEntriesListener {

	private static final Dimension managePBookListSize = new Dimension(185,
			415);

	/**
	 * The icon is loaded once per class; if loading fails it stays null and the button is created
	 * without an icon.
	 */
	private static ImageIcon imgPhone = null;
	static {
		try {
			imgPhone = ImageResources.loadIcon(ImageResources.PHONE_ICON);
		} catch (Exception e) {
		}
	};

	private LanguageManager langAppServer = null;

	private JButton btnPhoneEntries = null;
	private String strPhoneEntries = null;
	private int numPhoneEntries = 0;
	private ManagePBook mManagePBook = null;

	public MPBList(ManagePBook aManagePBook) {
		try {
			this.mManagePBook = aManagePBook;
			this.langAppServer = ManagePBook.getLangAppServer();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		try {
			// With no layout manager, every child needs explicit bounds, which resizeMPBList
			// supplies.
			this.setLayout(null);
			this.setUI(new RoundedPanelUI3(this));
			this.setSize(managePBookListSize);
			this.setPreferredSize(managePBookListSize);

			btnPhoneEntries = new JButton(imgPhone);
			btnPhoneEntries.setUI(new FlatButtonUI2(btnPhoneEntries));
			btnPhoneEntries.addActionListener(new PhoneBookButtonListener(this));
			this.add(btnPhoneEntries);
			btnPhoneEntries.setSelected(true);
			showPhoneBookContent();
			// This runs after the button is added, so the translated label and its bounds are
			// applied to the live component.
			setButtonsText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For example, label "Phone" with count 3 shows "Phone3"; a count of zero or less shows only
	 * the label.
	 */
	private void setNumPhoneEntries(int aNumPhoneEntries) {
		try {
			this.numPhoneEntries = aNumPhoneEntries;
			if (numPhoneEntries > 0) {
				btnPhoneEntries.setText(strPhoneEntries
						+ ""
						+ numPhoneEntries + "");
			} else {
				btnPhoneEntries.setText(strPhoneEntries);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setButtonsText() {
		try {
			// A null or blank translation becomes the empty string, so the concatenation never
			// shows the word "null".
			strPhoneEntries = langAppServer.translate("", getApplicationKey());

			if (this.strPhoneEntries == null) {
				strPhoneEntries = "";
			} else if (strPhoneEntries.trim().length() == 0) {
				strPhoneEntries = "";
			}

			// Uses the same formatting as setNumPhoneEntries; keep the two in step.
			if (numPhoneEntries > 0) {
				btnPhoneEntries.setText(strPhoneEntries
						+ "" + numPhoneEntries + "");
			} else {
				btnPhoneEntries.setText(strPhoneEntries);
			}

			resizeMPBList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void applyLanguage() {
		try {
			if (this.getComponentCount() != 0) {
				// Only direct children are checked; nested components are not reached.
				for (int i = 0; i < this.getComponentCount(); i++) {
					Component aComponent = this.getComponent(i);
					if (aComponent instanceof LanguageListener) {
						((LanguageListener) aComponent)
								.changeLanguage(getApplicationKey());
					}
				}
			}
			setButtonsText();
			resizeMPBList();
		} catch (Exception e) {
		}
	}

	public String getApplicationKey() {
		return "";
	}

	private void resizeMPBList() {
		try {
			btnPhoneEntries.setBounds(5, 16, 175, 28);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showPhoneBookContent() {
	}

	public void fireNumPhoneEntriesChanged(int aNumPhoneEntries) {
		setNumPhoneEntries(aNumPhoneEntries);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Drops references to the button, label and owner; called from finalize before the superclass
	 * cleanup.
	 */
	protected void close() {
		try {
			btnPhoneEntries = null;
			strPhoneEntries = null;
			mManagePBook = null;
		} catch (Exception e) {
		}
	}
}
