package arel.ui;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;

import arel.Contact;
import arel.LanguageManager;

/**
 * The program's combo box of contacts (the contact choice of the chat history): its model is a
 * sorted contact RComboModel, its editor an RContactComboBoxEditor that shows a contact's name and
 * id; typing in the editor narrows the open list to the contacts whose text begins with what was
 * typed, and the full list comes back when the list closes.
 */
public class RContactComboBox extends MessengerComboBox {

	private static final long serialVersionUID = 1L;

	private RComboModel model = null;
	/** All the contacts; the open list may show only those the typed text begins. */
	private ArrayList contacts = new ArrayList();
	private String hintText = "";

	public RContactComboBox() {
		super();
		try {
			model = new RComboModel(new ArrayList(), true, true);
			setModel(model);
			setEditor(new RContactComboBoxEditor(this));
			addPopupMenuListener(new RContactComboBoxPopupListener(this));
		} catch (Exception e) {
		}
	}

	/** The contacts to choose from. */
	public void updateModel(ArrayList list) {
		try {
			contacts = list == null ? new ArrayList() : new ArrayList(list);
			model = new RComboModel(contacts, true, true);
			setModel(model);
		} catch (Exception e) {
		}
	}

	/** Selects the contact of that user id, where the list holds one. */
	public void setSelectedContactByUserID(String userId) {
		try {
			for (int i = 0; i < getItemCount(); i++) {
				Object item = getItemAt(i);
				if (item instanceof Contact && userId != null
						&& userId.equalsIgnoreCase(((Contact) item).getContact().getUserId())) {
					setSelectedIndex(i);
					return;
				}
			}
		} catch (Exception e) {
		}
	}

	/** The editor shows its texts again in the language set now. */
	public void applyLanguage() {
		try {
			getEditor().setItem(getSelectedItem());
			repaint();
		} catch (Exception e) {
		}
	}

	/** The text the empty editor shows. */
	public String getHintText() {
		return hintText;
	}

	/** The editor's key: narrows the list to the contacts the text begins, Escape closes it. */
	void processKeyEvent(KeyEvent event, String text) {
		try {
			int code = event.getKeyCode();
			if (code == KeyEvent.VK_ESCAPE) {
				hidePopup();
				return;
			}
			if (code == KeyEvent.VK_ENTER || code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
				return;
			}
			model.filterComboList(text, contacts, null);
			if (isShowing()) {
				hidePopup();
				if (model.getSize() > 0) {
					showPopup();
				}
			}
		} catch (Exception e) {
		}
	}

	/** The list closes: it holds all the contacts again. */
	static void showAllContacts(RContactComboBox box) {
		try {
			box.model.filterComboList(null, box.contacts, null);
		} catch (Exception e) {
		}
	}

	static void onPopupShown(RContactComboBox box) {
	}

	/** The editor shows a new item: the box draws it. */
	static void repaint(RContactComboBox box) {
		box.repaint();
	}

	static ComboBoxModel getModel(RContactComboBox box) {
		return box.getModel();
	}
}
