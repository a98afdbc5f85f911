/*
 * A keypad container that passes focus to the dialer's number field whenever it is shown and
 * RDialog.STATE_FLAG is 0. Typing therefore continues in the field after the keypad appears.
 */
package arel.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

@SuppressWarnings("serial")
class PhoneReducedDialerNumbersPanel extends JPanel
{
	final PhoneReducedDialer dialer;

	PhoneReducedDialerNumbersPanel(PhoneReducedDialer dialer, LayoutManager layout)
	{
super(layout);
this.dialer = dialer;
	}

	@Override
	public void setVisible(boolean b)
	{
		super.setVisible(b);
if( RDialog.STATE_FLAG == 0 ) {
		if( b )	PhoneReducedDialer.getPhoneNumberField(dialer).requestFocus(false);}
	}
}
