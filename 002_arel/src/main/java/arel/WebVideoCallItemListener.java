/*
 * Keeps the web video call password field in step with its checkbox. On each item change the field
 * is enabled only if the configuration allows web video calls and, while SettingsPanel.mode is 0,
 * the checkbox is selected; in other modes the configuration alone decides.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPasswordField;

class WebVideoCallItemListener implements ItemListener
{
	final MsgWebVideoCallPanel	panel;
	
	WebVideoCallItemListener(final MsgWebVideoCallPanel inmsgwebvideocallpanel)
	{
		super();
		panel = inmsgwebvideocallpanel;
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		int flag = SettingsPanel.mode;
		try
		{
			JPasswordField field = MsgWebVideoCallPanel.getPasswordField(panel);
			boolean tof = SeeUApplication.getConfig().isWebVideoCallAllowed();
			if(flag == 0)
			tof = tof && MsgWebVideoCallPanel.getCheckBox(panel).isSelected();
			field.setEnabled(tof);
			// The background follows the checkbox alone, so a selected box shows the theme colour
			// even when the configuration leaves the field disabled.
			MsgWebVideoCallPanel.getPasswordField(panel).setBackground(MsgWebVideoCallPanel.getCheckBox(panel).isSelected() ? Theme.FIELD_BACKGROUND : Color.LIGHT_GRAY);
		}
		catch(Exception ex){}
	}
}
