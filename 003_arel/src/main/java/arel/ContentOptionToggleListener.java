package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class ContentOptionToggleListener implements ActionListener
{
	final JMenuItem item;
	final ContentModel model;
	final ActionHandler panel;

	ContentOptionToggleListener(ActionHandler ActionPanel2_this, JMenuItem item, ContentModel listener)
	{
		panel = ActionPanel2_this;
		this.item = item;
		model = listener;
	}

	public void actionPerformed(ActionEvent e)
	{
		if(item.isSelected())
		{
			item.setSelected(false);
			if(ActionHandler.flowFlag)
			{
				item.setSelected(true);
			}
		}
		else
		{
			item.setSelected(true);
		}
		model.setOptionSelected(item.isSelected());
	}
}
