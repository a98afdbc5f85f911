/*
 * Makes the Enter key in a FormPanel press the primary button if it is enabled, and otherwise the
 * secondary button if that one is enabled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputEnterListener extends KeyAdapter
{
	final FormPanel panel;

	InputEnterListener(FormPanel panel)
	{
		super();
		this.panel = panel;
	}

	@Override
	public void keyTyped(KeyEvent ke)
	{
		try
		{
			if(ke.getKeyChar() == '\n')
			{
				if(FormPanel.getPrimaryButton(panel).isEnabled())
				{
					FormPanel.pressPrimary(panel);
					// With flowFlag nonzero the code falls through after a primary press and may
					// press the secondary button too.
					if(DragController.flowFlag == 0)
						return;
				}
				if(FormPanel.getSecondaryButton(panel).isEnabled())
				{
					FormPanel.pressSecondary(panel);
				}
			}
		}
		catch(Exception ex)
		{
		}
	}
}
