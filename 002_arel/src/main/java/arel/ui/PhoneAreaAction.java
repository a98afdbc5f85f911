/*
 * Routes any action event to the phone area's static click handler with the fixed button code 98.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaAction implements ActionListener {
	final PhoneArea area;

	PhoneAreaAction(PhoneArea paramPhoneArea)
	{
		area = paramPhoneArea;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
		PhoneArea.onButtonClicked(area, 98);
	}
}
