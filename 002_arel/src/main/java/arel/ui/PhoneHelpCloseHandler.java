/*
 * Action listener that calls its help panel's onCloseHelpPanelClicked on every action, ignoring
 * the event details.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneHelpCloseHandler
implements ActionListener
{
	private final PhoneArea area;
	private final PhoneArea$PhoneHelpPanel panel;

	PhoneHelpCloseHandler(PhoneArea$PhoneHelpPanel panel,
			PhoneArea area)
	{
		this.panel = panel;
		this.area = area;
	}

	public void actionPerformed(ActionEvent event)
	{
		panel.onCloseHelpPanelClicked();
	}
}
