/*
 * Checks the new-name field of the rename dialog as keys are released and typed. The shared result
 * panel state picks which rule applies.
 */
package arel;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MRFRenameFileKeyListener extends KeyAdapter
{
	final MRFRenameFile file;
	MRFRenameFileKeyListener(final MRFRenameFile file)
	{
		super();
		this.file = file;
	}

	/**
	 * With state 0, a name counts as typed only if its text is non-null and not blank after
	 * trimming. With any other state, every key release marks it typed and sets the text black.
	 */
	public void keyReleased(final KeyEvent event)
	{
		final int flag = MRFResultPanel.state;
		final String s = MRFRenameFile.getTxtNewName(file).getText();
		if (flag == 0)
		{
			if (s != null)
			{
				final int len = s.trim().length();
				if (flag != 0)
					return;
				// For example, text of three spaces trims to length 0, so typed is set to false
				// and the colour is left unchanged.
				if (len != 0)
				{
					MRFRenameFile.getTxtNewName(file).setForeground(Color.black);
					MRFRenameFile.setTypedFileName(file, true);
					return;
				}
			}
			MRFRenameFile.setTypedFileName(file, false);
		}
		// With state 0 this is reached only after the blank case and returns. Non-zero states fall
		// through to mark the name typed.
		if (flag == 0)
			return;
		MRFRenameFile.getTxtNewName(file).setForeground(Color.black);
		MRFRenameFile.setTypedFileName(file, true);
	}

	public void keyTyped(final KeyEvent event)
	{
		try
		{
			String txt = MRFRenameFile.getTxtNewName(file).getText();
			if (MRFResultPanel.state == 0)
			{
				if (txt == null)
					return;
				txt = MRFRenameFile.getTxtNewName(file).getText();
			}
			// the name is limited to 32 characters
			if (txt.length() >= 32)
			{
				// At 32 or more characters the key is consumed and a beep sounds, so with a
				// 32-character name the 33rd typed key is dropped. Any exception here is
				// swallowed.
				event.consume();
				Toolkit.getDefaultToolkit().beep();
			}
		}
		catch (Exception e)
		{
		}
	}
}
