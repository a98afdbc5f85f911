/*
 * Filters typing in an MPBPhoneEntry text field and keeps its button's enabled state in step.
 * keyTyped blocks two special characters and any input beyond 50 characters, and otherwise marks
 * the entry as typed. keyReleased clears that mark for null or blank text, then enables the button
 * only when the entry is typed and is locked, open or busy. With bypassChecks true, keyTyped does
 * nothing and keyReleased always enables the button.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MPBPhoneEntryKeyListener extends KeyAdapter
{
	final MPBPhoneEntry	entry;

	MPBPhoneEntryKeyListener(final MPBPhoneEntry mPBPhoneEntry)
	{
		super();
		entry = mPBPhoneEntry;
	}

	public void keyTyped(KeyEvent e)
	{
		boolean flag = MPBPhoneEntry.bypassChecks;
		try
		{
			char keyChar = e.getKeyChar();

			if (!flag)
			{
				if (keyChar == '§' || keyChar == '±')
				{
					e.consume();
					if(!flag)
					return;
				}
				
				String fieldText = MPBPhoneEntry.getTextField(entry).getText();
				if (!flag)
				{
					if(fieldText != null)
					{
						// Untrimmed length is used, so 50 characters including spaces already
						// blocks the next key.
						if (fieldText.length() >= 50)
						{
							e.consume();
							if(!flag)
							return;
						}
					}
					MPBPhoneEntry.setTyped(entry, true);
					if(!flag)
					return;
				}
			}
		}
		catch (Exception exception)
		{
		}
	}

	public void keyReleased(KeyEvent e)
	{
		boolean flag = MPBPhoneEntry.bypassChecks;
		try
		{
			String s = MPBPhoneEntry.getTextField(entry).getText();
			if (!flag)
			{
				if (s == null)
				{
					MPBPhoneEntry.setTyped(entry, false);
				}
				else if (s.trim().length() == 0)
				{
					MPBPhoneEntry.setTyped(entry, false);
				}
			}
			
			if (!flag)
			{
				// For example, an entry that is typed but neither locked, open nor busy gets a
				// disabled button.
				if (!(MPBPhoneEntry.isTyped(entry) && (MPBPhoneEntry.isLocked(entry) || MPBPhoneEntry
				.isOpen(entry) || MPBPhoneEntry.isBusy(entry))))
				{
					MPBPhoneEntry.getButton(entry).setEnabled(false);
					if(!flag)
					return;
				}
			}
			MPBPhoneEntry.getButton(entry).setEnabled(true);
		}
		catch (Exception exception)
		{
		}
	}
}
