package arel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** The sender of the message the player shows (PlayerInformationPanel), in a one-row table. */
class PlayerInformationPanel$RecipientsList extends JPanel {
	final PlayerInformationPanel panel;
	private final RecipientsListModel model = new RecipientsListModel();
	private final JTable table;

	PlayerInformationPanel$RecipientsList(PlayerInformationPanel panel) {
		super(new BorderLayout());
		this.panel = panel;
		table = new PlayerRecipientsTable(this, model, panel);
		table.setTableHeader(null);
		table.setShowGrid(false);
		table.addMouseListener(new PlayerRecipientsMouseListener(this, panel));
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	void addContact(Contact contact) {
		model.add(contact, table.getWidth());
	}

	void clearRecipientsList() {
		model.clear();
	}

	void fireRecipientsTableDataChanged() {
		model.fireTableDataChanged();
	}

	void destroy() {
		model.clear();
		removeAll();
	}

	/** A click in the table: the selection shows no more than the sender. */
	static void onClick(PlayerInformationPanel$RecipientsList list) {
		list.table.clearSelection();
	}
}
