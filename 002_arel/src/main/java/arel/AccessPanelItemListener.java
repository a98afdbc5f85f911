/*
 * Forwards every item state change to the panel's static next-button update, without looking at
 * the event itself.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AccessPanelItemListener implements ItemListener
{
	final AccessApplicationPanel panel;
	
	AccessPanelItemListener(AccessApplicationPanel panel)
	{
		this.panel = panel;
	}
	
	public void itemStateChanged(ItemEvent i)
	{
		AccessApplicationPanel.updateNextButton(panel);
	}
}
