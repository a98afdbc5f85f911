package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/** The check box of an account's row: checking it opens the account's fields, unchecking closes them. */
class RowCheckBoxListener implements ActionListener {

	final EmailAccountListPanel$itemRow row;
	final EmailAccountListPanel panel;

	RowCheckBoxListener(EmailAccountListPanel$itemRow row, EmailAccountListPanel panel) {
		this.row = row;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		try {
			EmailAccountItem item = row.mMailItem;
			boolean checked = ((AbstractButton) event.getSource()).isSelected();
			item.isSelected = checked;
			item.setItemState((short) (checked ? 4 : 0));
			row.mailItemStateHasChange();
			panel.validate();
			EmailItemListener listener = item.getEmailAccountTableItemListener();
			if (listener != null) {
				listener.emailItemUpdated(item.getAccountType());
			}
		} catch (Exception e) {
		}
	}
}
