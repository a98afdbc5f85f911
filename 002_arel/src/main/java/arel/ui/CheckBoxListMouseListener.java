/*
 * Flips the JCheckBox item under a mouse press in a JCheckBoxList, whose model holds JCheckBox
 * items, then repaints so the new state shows.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

class CheckBoxListMouseListener extends MouseAdapter
{
	final JCheckBoxList list;

	CheckBoxListMouseListener(JCheckBoxList jcb)
	{
		super();

		list=jcb;
	}

	@Override
	public void mousePressed(MouseEvent event)
	{
		int logicOp;

		int index=list.locationToIndex(event.getPoint());

		// locationToIndex gives -1 when no cell is found, for example in an empty list; such
		// presses change nothing.
		if(index!=-1)
		{
			JCheckBox checkBox=(JCheckBox) list.getModel().getElementAt(index);

			logicOp=RDialog.sStateFlag;

			boolean selected=checkBox.isSelected();

			// The flip happens only when RDialog.sStateFlag is 0.
			if(logicOp==0)
			{
				selected=!selected;
			}

			checkBox.setSelected(selected);

			list.repaint();
		}
	}
}
