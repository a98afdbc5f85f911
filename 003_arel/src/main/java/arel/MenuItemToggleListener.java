package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class MenuItemToggleListener implements ActionListener
{
	final JMenuItem item;
	final ContentModel model;
	final ActionPanel2 panel;

	MenuItemToggleListener(ActionPanel2 ActionPanel2_this, JMenuItem item, ContentModel listener)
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
			if(ActionPanel2.flowFlag)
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
