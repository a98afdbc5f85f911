package arel;

import javax.swing.JPanel;

/**
 * The panel whose action button and contact runnable call back into it (OwnerActionListener16, DialogRunnable).
 * The other users of this name act on the add-contact window (AddContact). Only the members those callers use.
 */
class ActionPanel extends JPanel
{
	/** The panel this one acts for (OwnerActionListener16). */
	ActionPanel target;

	/** The panel's action (OwnerActionListener16). */
	void handleAction()
	{
		repaint();
	}

	/** Opens the panel's dialog for the contact (DialogRunnable). */
	static void openDialog(ActionPanel panel, Contact contact)
	{
		panel.setVisible(true);
	}
}
