/*
 * A plain panel that holds the number field, the number chooser and the single-number label for
 * its dialer.
 */
package arel.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

@SuppressWarnings("serial")
class PhoneReducedDialerPhonePanel extends JPanel
{
	final PhoneReducedDialer dialer;

	PhoneReducedDialerPhonePanel(PhoneReducedDialer dialer, LayoutManager layout)
	{
super(layout);
this.dialer = dialer;
	}
}
