/*
 * On every action event, marks the MsgPrivacyPanel as checked by passing true, whatever the
 * checkbox's new selection is.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrivacyCheckboxListener implements ActionListener
{
	final MsgPrivacyPanel	panel;

	PrivacyCheckboxListener(final MsgPrivacyPanel inmsgprivacypanel)
	{
		super();
		panel = inmsgprivacypanel;
	}

	public void actionPerformed(ActionEvent e)
	{
		MsgPrivacyPanel.setChecked(panel, true);
	}
}
