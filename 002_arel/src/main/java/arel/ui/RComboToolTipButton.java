package arel.ui;

import arel.FavoritesBar;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

class RComboToolTipButton extends JButton
{
	final RComboBoxUI owner;
	
	RComboToolTipButton(RComboBoxUI ui)
	{
		owner = ui;
	}
	
	@Override
	public JToolTip createToolTip()
	{
		try
		{
			Window ancester = SwingUtilities.windowForComponent(this);
			if(ancester != null)
			{
				// for the favorites window, we don't want the tooltip to be a lightweight component
				if(ancester instanceof FavoritesBar)
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
				}
				else if(ancester instanceof JRFrame)
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
				}
				else if(ancester instanceof JFrame)
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
				}
			}
		}
		catch(Exception e)
		{
			
		}
		
		return super.createToolTip();
	}
}
