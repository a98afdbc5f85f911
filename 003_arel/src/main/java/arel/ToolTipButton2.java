/*
 * A JButton that sets the shared tooltip popup mode from its window before building each tooltip:
 * lightweight for a Config2 window when Config3.flowFlag is 0, and heavyweight for other OsFrame
 * windows. Windows that are not OsFrame leave the global mode unchanged.
 */
package arel;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import os.ui.OsFrame;

class ToolTipButton2 extends JButton
{
	final StyledComboBoxUi ui;

	ToolTipButton2(StyledComboBoxUi StyledComboBoxUi_this)
	{
		ui = StyledComboBoxUi_this;
	}

	@Override
	public JToolTip createToolTip()
	{
		try
		{
			Window window = SwingUtilities.windowForComponent(this);
			if(window != null && window instanceof OsFrame)
			{
				if(window instanceof Config2)
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					// With flowFlag nonzero, a Config2 window falls through and, being an OsFrame,
					// is set back to heavyweight.
					if(Config3.flowFlag == 0)
						return super.createToolTip();
				}
				// The window is already known to be an OsFrame here, so this test holds for every
				// window that reaches it.
				if(((Object)window) instanceof ButtonPanel3 || window instanceof OsFrame)
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
				}
			}
		}
		catch(Exception ex)
		{
		}
		return super.createToolTip();
	}
}
