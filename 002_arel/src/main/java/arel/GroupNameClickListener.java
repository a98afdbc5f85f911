/*
 * Clears and focuses the window's group name field on the first mouse press, unless
 * GroupWindow.skipChecks is set; isTypedGroupName is then set either way, so later presses leave
 * the field alone.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GroupNameClickListener extends MouseAdapter
{
	final GroupWindow window;

	GroupNameClickListener(GroupWindow pGroupWindow0)
	{
		super();
		window = pGroupWindow0;
	}

	@Override
	public void mousePressed(MouseEvent mouseevent)
	{
		if(!GroupWindow.skipChecks)
		{
			if(window.isTypedGroupName)
			{
				return;
			}

			window.mGroupNameFiled.setFocusable(true);
			window.mGroupNameFiled.requestFocus();
			window.mGroupNameFiled.setText("");
			window.mGroupNameFiled.setTextKey(null, null);
		}

		window.isTypedGroupName = true;
	}
}
