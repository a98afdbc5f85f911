/*
 * Caps typing in a CardAddress input field. While DataCard.disabled is false, a keystroke is
 * consumed with a beep when the trimmed text already has 31 or more characters; any other
 * keystroke marks the card changed and limit-checked.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardAddressKeyListener2 extends KeyAdapter
{
	final CardAddress	address;

	CardAddressKeyListener2(final CardAddress inCardAddress)
	{
		super();
		address = inCardAddress;
	}

	public void keyTyped(KeyEvent e)
	{
		boolean flag = DataCard.disabled;
		try
		{
			if (!flag)
			{
				if (CardAddress.getInputField(address).getText() != null)
				{
					int i = CardAddress.getInputField(address).getText().trim().length();
					if (flag)
					{
						return;
					}
					// For example, with 31 trimmed characters the key is blocked and the method
					// returns before the limit-checked flag is set; with 30 it goes through.
					if (i >= 31)
					{
						e.consume();
						Toolkit.getDefaultToolkit().beep();
						if (!flag)
						{
							return;
						}
					}
				}
				CardAddress.setChanged(address, true);
			}
			CardAddress.setLimitChecked(address, true);
		}
		catch (Exception exception)
		{
		}
	}
}
