/*
 * Passes each mouse move over a MsgSettingsList, with its event, to the static
 * MsgSettingsList.onResultListMoved.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ListMouseMotionListener extends MouseMotionAdapter
{	
	final MsgSettingsList list;
	ListMouseMotionListener(MsgSettingsList list)
	{
	
		this.list = list;
	
	}

	@Override
	public void mouseMoved(MouseEvent mouseevent)
	{
	MsgSettingsList.onResultListMoved(list, mouseevent);
	}

	
}
