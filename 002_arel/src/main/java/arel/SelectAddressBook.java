package arel;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Stands in for the missing address-book choice panel that AddressBookItemListener calls back into: written from
 * that caller only. It holds the panel with the add button that the chosen address book enables.
 */
class SelectAddressBook extends JPanel {

	/** The panel with the add button. */
	static class AddPanel extends JPanel {

		private final JButton addButton = new JButton();

		AddPanel() {
			add(addButton);
		}

		void setAddButtonEnabled(boolean enabled) {
			addButton.setEnabled(enabled);
		}
	}

	private final AddPanel addPanel = new AddPanel();

	SelectAddressBook() {
		add(addPanel);
	}

	static AddPanel getAddPanel(SelectAddressBook host) {
		return host.addPanel;
	}
}
