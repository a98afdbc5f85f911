package arel.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

@SuppressWarnings("serial")
class PhoneReducedDialerPhonePanel extends JPanel
{
	final PhoneReducedDialer this$0;

	PhoneReducedDialerPhonePanel(PhoneReducedDialer dialer, LayoutManager layout)
	{
super(layout);
this$0 = dialer;
	}
}
