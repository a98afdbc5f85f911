package arel;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The address-book page whose listeners and threads (AddressBookActionListener, AddressBookActionListener3,
 * AddressBookButtonListener, AddressBookFocusListener, AddressBookShownAdapter, AddressBookLoader,
 * AddressBookThread, AddressBookThread2) call back into it.
 */
class AddressBook extends JPanel {

	private final JCheckBox checkBox = new JCheckBox();

	AddressBook() {
		super();
		add(checkBox);
	}

	// AddressBookFocusListener
	static JCheckBox getCheckBox(AddressBook book) {
		return book.checkBox;
	}

	// AddressBookActionListener
	static void handleAction(AddressBook book) {
		book.repaint();
	}

	// AddressBookShownAdapter
	void updateView() {
		revalidate();
		repaint();
	}

	// AddressBookLoader, AddressBookThread, AddressBookThread2
	static void updateView(AddressBook book) {
		book.updateView();
	}
}
